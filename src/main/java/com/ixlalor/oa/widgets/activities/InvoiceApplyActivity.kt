/*
 * Hosts the invoice application flow in one content container. InvoiceApplyFragment is shown
 * first, and when it reports a selected invoice through InvoiceListener, the activity stacks a tax
 * fragment carrying that invoice on top of it. Every fragment change goes through switchFragment,
 * which reuses a fragment already added under the same tag, puts new ones on the back stack and
 * hides every other fragment. The toolbar back icon and the system back key share one rule: with a
 * single back stack entry the activity finishes; otherwise the top fragment is popped and the
 * toolbar's right text is hidden.
 */
package com.ixlalor.oa.widgets.activities

import android.os.Bundle
import android.view.View

import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.ActivityInvoiceApplyBinding
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.widgets.fragments.BaseFragment
import com.ixlalor.oa.widgets.fragments.InvoiceApplyForTaxFragment
import com.ixlalor.oa.widgets.fragments.InvoiceApplyFragment
import com.ixlalor.oa.widgets.fragments.InvoiceListener
import com.ixlalor.oa.widgets.fragments.PayTaxFragment

class InvoiceApplyActivity : BaseActivity(), InvoiceListener {

    private lateinit var mBinding: ActivityInvoiceApplyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = bindContentView<ActivityInvoiceApplyBinding>(R.layout.activity_invoice_apply)!!
        initView()
        initEvent()
    }

    override fun initView() {
        setToolbarTitle(R.string.ticket_apply_title)
        switchFragment(INVOICE_APPLY_FRAGMENT)
    }

    override fun initEvent() {
        setToolbarLeftIconEvent(View.OnClickListener {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
                setToolbarRightTxtVisibility(false)
            } else {
                finish()
            }
        })
    }

    /**
     * Creates and back-stacks a fragment only on the first request for a tag. A later request
     * shows the existing instance, so data reaches a fragment only through the arguments set when
     * it was created.
     */
    private fun switchFragment(showTag: String, data: InvoiceModel? = null) {
        val trans = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(showTag)
        if (null == fragment) {
            fragment = when (showTag) {
                INVOICE_APPLY_FRAGMENT -> InvoiceApplyFragment()
                PAY_TAX_FRAGMENT -> InvoiceApplyForTaxFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("data", data)
                    }
                }
                // The add-annex toolbar action looks the fragment up by tag when clicked rather
                // than capturing it, and forwards the click to it as onToolbarRightTxtClick(0).
                TAX_FRAGMENT -> {
                    val txt = getString(R.string.global_add_annex)
                    setToolbarRightTxt(txt, View.OnClickListener {
                        (supportFragmentManager.findFragmentByTag(TAX_FRAGMENT) as? BaseFragment)?.apply {
                            onToolbarRightTxtClick(0)
                        }
                    })
                    PayTaxFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("data", data)
                        }
                    }
                }
                else -> InvoiceApplyForTaxFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("data", data)
                    }
                }
            }
            trans.addToBackStack(showTag)
            trans.add(R.id.layoutContent, fragment, showTag)
        }
        // Hides every other attached fragment so that only the requested one is visible in
        // layoutContent.
        supportFragmentManager.fragments.forEach {
            if (it != fragment) {
                trans.hide(it)
            }
        }
        trans.show(fragment)
        trans.commitAllowingStateLoss()
    }

    /**
     * Tag "101" opens InvoiceApplyForTaxFragment, and "102" opens PayTaxFragment with the
     * add-annex action visible. Any other tag changes nothing.
     */
    override fun onSelectedInvoice(data: InvoiceModel, tag: String) {
        when (tag) {
            "101" -> {
                switchFragment(PAY_TAX_FRAGMENT, data)
            }
            "102" -> {
                setToolbarRightTxtVisibility(true)
                switchFragment(TAX_FRAGMENT, data)
            }
        }
    }

    override fun onBackPressed() {
        // The root fragment is itself a back stack entry, so a count of 1 means only it remains.
        // Popping it would leave the container empty, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            setToolbarRightTxtVisibility(false)
            super.onBackPressed()
        }
    }

    companion object {
        const val INVOICE_APPLY_FRAGMENT = "invoice_fragment"
        const val PAY_TAX_FRAGMENT = "pay_tax_fragment"
        const val TAX_FRAGMENT = "tax_fragment"
    }
}

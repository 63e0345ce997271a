/*
 * Exercises the contacts screens against the fake server's five users and four top departments. It
 * covers the alphabetical address book and its search, the department tree, a colleague's detail
 * page, and the people or department picker. Lists are read through rows, which lays them out, and
 * shown, which keeps the first text line of each row. Started screens are checked through
 * Robolectric's shadow of the starting activity. Picker results are checked through that shadow's
 * result code and result intent.
 */
package com.ixlalor.oa.message

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.ixlalor.oa.AppTest
import com.ixlalor.oa.R
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.user.User
import com.ixlalor.oa.widgets.activities.ContactDetailsActivity
import com.ixlalor.oa.widgets.activities.DepartmentContactIndexActivity
import com.ixlalor.oa.widgets.activities.MainActivity
import com.ixlalor.oa.widgets.activities.ReceiverActivity
import com.ixlalor.oa.widgets.fragments.ContactFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContactTest : AppTest() {

    /** The rows of an address book (IndexableLayout R.id.lstContact under [root]) once [count] rows show. */
    private fun book(root: View, count: Int): RecyclerView {
        // The IndexableLayout's first child is taken as its RecyclerView. Waiting on the adapter
        // count covers the asynchronous load.
        val lst = (root.findViewById<ViewGroup>(R.id.lstContact)!!).getChildAt(0) as RecyclerView
        waitFor("$count rows") { lst.adapter!!.itemCount == count }
        return lst
    }

    /**
     * A row's first text line is either a letter header or a name, so headers and people are
     * compared in one list.
     */
    private fun shown(lst: RecyclerView) = rows(lst).map { texts(it).lines().first() }

    private fun contacts(main: MainActivity): Fragment {
        click(main.findViewById(R.id.tabContactMenu))
        idle()
        // The fragment is looked up by tag only after the click and an idle, which lets the tab
        // switch finish.
        return main.supportFragmentManager.findFragmentByTag(MainActivity.CONTACT_TAG) as ContactFragment
    }

    private fun <T : Activity> opened(from: Activity, cls: Class<T>, data: String) =
            shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className); assertEquals(data, it.getStringExtra("data")) }

    @Test
    fun addressBookIsGroupedByInitialAndSearchedByInitialsOrName() {
        val main = signIn("zhangsan")
        val lst = book(contacts(main).view!!, 9)
        // Nine rows: four initial headers, each above the names that start with that letter.
        assertEquals(listOf("L", "李四", "Q", "钱七", "W", "王五", "Z", "张三", "赵六"), shown(lst))
        click(rows(lst)[1])
        // Row 1 is 李四, whose id is u2.
        opened(main, ContactDetailsActivity::class.java, "u2")

        val search = main.findViewById<SearchView>(R.id.searchView)!!
        val results = main.findViewById<RecyclerView>(R.id.recyleView)!!
        // Queries by initials, by a single initial, by a Chinese character and by a miss. Each
        // query waits until the result list matches, and xyz must give no result at all.
        for ((query, names) in listOf("zl" to listOf("赵六"), "z" to listOf("张三", "赵六"), "王" to listOf("王五"), "xyz" to listOf())) {
            search.setQuery(query, false)
            waitFor("results of $query") { shown(results) == names }
        }
        // This visibility is the one left by the last, empty query.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvNoResult)!!.visibility)
        search.setQuery("qq", false)
        waitFor("钱七 found") { shown(results) == listOf("钱七") }
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tvNoResult)!!.visibility)
        click(rows(results)[0])
        opened(main, ContactDetailsActivity::class.java, "u5")
    }

    @Test
    fun orgTreeOpensADepartmentsStaffAndAnEmptyDepartmentShowsSo() {
        val main = signIn("zhangsan")
        val contact = contacts(main)
        click(contact.view!!.findViewById(R.id.imgContactTreeMode))
        idle()
        val tree = contact.view!!.findViewById<ExpandableListView>(R.id.expandListView)!!
        waitFor("departments") { tree.expandableListAdapter?.groupCount == 4 }
        // Groups are read from the adapter in order, so the tree must keep this department order.
        val groups = (0 until 4).map { (tree.expandableListAdapter.getGroup(it) as DepartmentInfo).name }
        assertEquals(listOf("总经理办公室", "技术部", "市场部", "财务部"), groups)

        fun department(flat: Int, name: String): DepartmentContactIndexActivity {
            // performItemClick takes flat positions. With every group collapsed, positions 0 to 3
            // are the four departments, so position 1 is 技术部.
            assertTrue(tree.performItemClick(null, flat, 0))
            return follow(main, DepartmentContactIndexActivity::class.java).get().also { assertEquals(name, (it.intent.getSerializableExtra("data") as DepartmentInfo).name) }
        }
        assertEquals(listOf("L", "李四", "Z", "张三"), shown(book(department(1, "技术部").findViewById<View>(android.R.id.content)!!, 4)))
        // Expanding 技术部 puts its only child, 研发一组, at flat position 2 and moves 财务部 from 3 to 4.
        tree.expandGroup(1)
        idle()
        assertEquals(listOf("Z", "张三"), shown(book(department(2, "研发一组").findViewById<View>(android.R.id.content)!!, 2)))
        val finance = department(4, "财务部")
        // A department without staff shows the empty state and hides the search box.
        waitFor("empty page") { finance.findViewById<View>(R.id.layoutEmptyState)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, finance.findViewById<View>(R.id.searchView)!!.visibility)
    }

    @Test
    fun aColleaguesDetailsAndTheCallButton() {
        signIn("zhangsan")
        val details = start(ContactDetailsActivity::class.java, Intent().putExtra("data", "u2")).get()
        waitFor("details") { text(details.findViewById(R.id.tvContactPhone)) == "13800001002" }
        assertTrue(text(details.findViewById(R.id.tvContactNameAndIdentity)).startsWith("李四 技术部经理"))
        assertEquals("技术部", text(details.findViewById(R.id.tvDepartment)))
        assertEquals("lisi@oa.example.com", text(details.findViewById(R.id.tvEmail)))
        // The call button starts an ACTION_CALL intent carrying the phone number as a tel: URI.
        click(details.findViewById(R.id.tvCallPhone))
        val call = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13800001002", call.dataString)

        val nobody = start(ContactDetailsActivity::class.java, Intent().putExtra("data", "u404")).get()
        // An unknown id only shows the error toast and leaves the phone field empty.
        waitFor("the error") { toast() == "用户不存在" }
        assertEquals("", text(nobody.findViewById(R.id.tvContactPhone)))
    }

    /**
     * The selection mode extra is put only when one is given, so the department picker starts
     * without it.
     */
    private fun receiver(pageType: Int, mode: String?) = start(ReceiverActivity::class.java, Intent().putExtra("page_type", pageType)
            .apply { if (mode != null) putExtra("optional_page_type", mode) }).get()

    @Test
    fun pickingOnePersonManyPeopleOrDepartmentsReturnsThem() {
        signIn("zhangsan")
        val one = receiver(259, "single_select")
        // Counting from 0 over L, 李四, Q, 钱七, W, 王五, row 5 is 王五.
        click(rows(book(one.findViewById<View>(android.R.id.content)!!, 9))[5])
        assertEquals(Activity.RESULT_OK, shadowOf(one).resultCode)
        assertEquals("王五", (shadowOf(one).resultIntent.getSerializableExtra("data") as User).name)
        assertTrue(one.isFinishing)

        val many = receiver(259, "multiple_select")
        val lst = book(many.findViewById<View>(android.R.id.content)!!, 9)
        // Rows 1 and 8 are 李四 and 赵六.
        click(rows(lst)[1]); click(rows(lst)[8])
        assertTrue(rows(lst)[8].findViewById<android.widget.CheckBox>(R.id.chkSelect)!!.isChecked)
        click(many.findViewById(R.id.toolbar_right_tv))
        assertEquals(Activity.RESULT_OK, shadowOf(many).resultCode)
        @Suppress("UNCHECKED_CAST")
        val people = shadowOf(many).resultIntent.getSerializableExtra("data") as ArrayList<User>
        // Entries are compared by their selected flag, not by whether they appear in the returned
        // list.
        assertEquals(setOf("李四", "赵六"), people.filter { it.selected }.map { it.name }.toSet())

        val depts = receiver(258, null)
        val tree = depts.findViewById<ExpandableListView>(R.id.expandListView)!!
        waitFor("departments") { tree.expandableListAdapter?.groupCount == 4 }
        // Laying the tree out first creates its row views. Child 1 is then 技术部's group row.
        rows(tree)
        click(tree.getChildAt(1).findViewById(R.id.chkSelect))
        click(depts.findViewById(R.id.toolbar_right_tv))
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(depts).resultIntent.getSerializableExtra("data") as ArrayList<DepartmentInfo>
        assertEquals(Activity.RESULT_OK, shadowOf(depts).resultCode)
        assertEquals(listOf("技术部"), picked.filter { it.selected }.map { it.name })
        // Ticking a department also marks its single sub-department as selected.
        assertTrue(picked.single { it.name == "技术部" }.children!!.single().selected)

        // backing out returns nothing and drops the ticks
        val cancelled = receiver(259, "multiple_select")
        val lst2 = book(cancelled.findViewById<View>(android.R.id.content)!!, 9)
        click(rows(lst2)[1])
        cancelled.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertTrue(cancelled.isFinishing)
    }
}

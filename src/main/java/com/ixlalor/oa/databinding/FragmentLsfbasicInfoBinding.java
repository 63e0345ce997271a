/*
 * Holds final references to the fourteen views of the fragment_lsfbasic_info layout: seven
 * BlockEditTextView inputs, six ButtonBlockView blocks and one plain Button. Every inflate and
 * bind overload ends in the data binding library, which creates the concrete binding for that
 * layout and returns it cast to this type. The constructor only stores the views it is handed, so
 * callers use these fields instead of looking views up by id.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlalor.oa.widgets.views.BlockEditTextView;
import com.ixlalor.oa.widgets.views.ButtonBlockView;

public abstract class FragmentLsfbasicInfoBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final BlockEditTextView btnConstructionArea;
    @NonNull
    public final ButtonBlockView btnContractNo;
    @NonNull
    public final ButtonBlockView btnLaborFeeKind;
    @NonNull
    public final BlockEditTextView btnLaborFeePaidTotal;
    @NonNull
    public final BlockEditTextView btnLaborFeePrice;
    @NonNull
    public final BlockEditTextView btnLaborFeeTotal;
    @NonNull
    public final ButtonBlockView btnLaborSettlement;
    @NonNull
    public final ButtonBlockView btnLaborType;
    @NonNull
    public final BlockEditTextView btnLaborUnitName;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final BlockEditTextView btnPayName;
    @NonNull
    public final ButtonBlockView btnProjectName;
    @NonNull
    public final ButtonBlockView btnProjectType;
    @NonNull
    public final BlockEditTextView btnWorkTimeDuration;

    protected FragmentLsfbasicInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , BlockEditTextView btnConstructionArea
        , ButtonBlockView btnContractNo
        , ButtonBlockView btnLaborFeeKind
        , BlockEditTextView btnLaborFeePaidTotal
        , BlockEditTextView btnLaborFeePrice
        , BlockEditTextView btnLaborFeeTotal
        , ButtonBlockView btnLaborSettlement
        , ButtonBlockView btnLaborType
        , BlockEditTextView btnLaborUnitName
        , Button btnNext
        , BlockEditTextView btnPayName
        , ButtonBlockView btnProjectName
        , ButtonBlockView btnProjectType
        , BlockEditTextView btnWorkTimeDuration
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.btnConstructionArea = btnConstructionArea;
        this.btnContractNo = btnContractNo;
        this.btnLaborFeeKind = btnLaborFeeKind;
        this.btnLaborFeePaidTotal = btnLaborFeePaidTotal;
        this.btnLaborFeePrice = btnLaborFeePrice;
        this.btnLaborFeeTotal = btnLaborFeeTotal;
        this.btnLaborSettlement = btnLaborSettlement;
        this.btnLaborType = btnLaborType;
        this.btnLaborUnitName = btnLaborUnitName;
        this.btnNext = btnNext;
        this.btnPayName = btnPayName;
        this.btnProjectName = btnProjectName;
        this.btnProjectType = btnProjectType;
        this.btnWorkTimeDuration = btnWorkTimeDuration;
    }

    @NonNull
    public static FragmentLsfbasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLsfbasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; when it is false root only
        // supplies layout parameters. The generic ViewDataBinding result is cast to this type.
        return (FragmentLsfbasicInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_lsfbasic_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLsfbasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLsfbasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach, so the inflated root gets no layout parameters from
        // a parent until it is added somewhere.
        return (FragmentLsfbasicInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ixlalor.oa.R.layout.fragment_lsfbasic_info, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static FragmentLsfbasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLsfbasicInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calls the inherited static bind with this layout's id, and the cast relies on the view
        // coming from fragment_lsfbasic_info.
        return (FragmentLsfbasicInfoBinding)bind(bindingComponent, view, com.ixlalor.oa.R.layout.fragment_lsfbasic_info);
    }
}

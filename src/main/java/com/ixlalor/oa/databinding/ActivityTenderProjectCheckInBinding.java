/*
 * Declares the typed view handles for the tender project check-in layout and the static entry
 * points that create them. Each shorter inflate overload fills in a null parent with no attach, or
 * DataBindingUtil's default component. It then asks DataBindingUtil to inflate
 * R.layout.activity_tender_project_check_in and casts the result. The bind overloads do the same
 * for a view tree that is already inflated. The fields are filled only through the protected
 * constructor, which a subclass calls with views it has already located.
 */
package com.ixlalor.oa.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.oa.R;

/**
 * Subclasses supply the views and the binding behaviour, while callers hold this type, so field
 * access stays the same whichever subclass is built.
 */
public abstract class ActivityTenderProjectCheckInBinding extends ViewDataBinding {
    /**
     * Several fields with the btn prefix hold BlockEditTextView rather than a Button type, so
     * callers must use that class's API on them.
     */
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnBuildUnit;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnContactPerson;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnContactPhone;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnContractAmount;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnDesignUnit;
    /**
     * Unlike the fields above, this one is a ButtonBlockView. The btn fields alternate between the
     * two custom view types, so check each declaration before casting or calling type-specific
     * methods.
     */
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectManager;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectName;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectType;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnReportDate;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnSeller;
    /**
     * The only field typed as a plain Button.
     */
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderAddress;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderAmount;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderAmountWithUpper;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderDate;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderMember;
    @NonNull
    public final com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderPerson;
    @NonNull
    public final com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderUnit;
    /**
     * Two plain EditText fields hold free text, separate from the custom block views above.
     */
    @NonNull
    public final android.widget.EditText edtProjectProfile;
    @NonNull
    public final android.widget.EditText edtRemark;
    /**
     * A plain LinearLayout, so callers add or remove child views through it directly.
     */
    @NonNull
    public final android.widget.LinearLayout layoutMember;
    /**
     * Neither an adapter nor a layout manager is set here, and a RecyclerView shows no items until
     * both are supplied.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView lstAppendix;
    @NonNull
    public final android.widget.TextView tvAddProjectRole;
    @NonNull
    public final android.widget.TextView tvLongClickPrompt;
    /**
     * Takes the views in alphabetical field order, and a subclass must pass each one in that
     * position. Swapping two views of the same type would still compile but would wire the wrong
     * view to a field.
     */
    protected ActivityTenderProjectCheckInBinding(android.databinding.DataBindingComponent nonnullBindingComponent, View root, int nonnullLocalFieldCount
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnBuildUnit
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnContactPerson
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnContactPhone
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnContractAmount
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnDesignUnit
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectManager
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectName
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnProjectType
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnReportDate
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnSeller
        , android.widget.Button btnSubmit
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderAddress
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderAmount
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderAmountWithUpper
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderDate
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderMember
        , com.ixlalor.oa.widgets.views.ButtonBlockView btnTenderPerson
        , com.ixlalor.oa.widgets.views.BlockEditTextView btnTenderUnit
        , android.widget.EditText edtProjectProfile
        , android.widget.EditText edtRemark
        , android.widget.LinearLayout layoutMember
        , android.support.v7.widget.RecyclerView lstAppendix
        , android.widget.TextView tvAddProjectRole
        , android.widget.TextView tvLongClickPrompt
        ) {
        // The superclass receives the component, the root view and the observed-field count before
        // any view reference is stored.
        super(nonnullBindingComponent, root, nonnullLocalFieldCount);
        this.btnBuildUnit = btnBuildUnit;
        this.btnContactPerson = btnContactPerson;
        this.btnContactPhone = btnContactPhone;
        this.btnContractAmount = btnContractAmount;
        this.btnDesignUnit = btnDesignUnit;
        this.btnProjectManager = btnProjectManager;
        this.btnProjectName = btnProjectName;
        this.btnProjectType = btnProjectType;
        this.btnReportDate = btnReportDate;
        this.btnSeller = btnSeller;
        this.btnSubmit = btnSubmit;
        this.btnTenderAddress = btnTenderAddress;
        this.btnTenderAmount = btnTenderAmount;
        this.btnTenderAmountWithUpper = btnTenderAmountWithUpper;
        this.btnTenderDate = btnTenderDate;
        this.btnTenderMember = btnTenderMember;
        this.btnTenderPerson = btnTenderPerson;
        this.btnTenderUnit = btnTenderUnit;
        this.edtProjectProfile = edtProjectProfile;
        this.edtRemark = edtRemark;
        this.layoutMember = layoutMember;
        this.lstAppendix = lstAppendix;
        this.tvAddProjectRole = tvAddProjectRole;
        this.tvLongClickPrompt = tvLongClickPrompt;
    }
    @NonNull
    public static ActivityTenderProjectCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and uses the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTenderProjectCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // parent. The cast assumes DataBindingUtil returns a binding of this type for this layout
        // id.
        return (ActivityTenderProjectCheckInBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tender_project_check_in, null, false, component);
    }
    @NonNull
    public static ActivityTenderProjectCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTenderProjectCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // The inflated tree is added to root only when attachToRoot is true and root is not null.
        return (ActivityTenderProjectCheckInBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tender_project_check_in, root, attachToRoot, component);
    }
    public static ActivityTenderProjectCheckInBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTenderProjectCheckInBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The layout id tells the base class which binding to build for view. The cast relies on
        // view having been inflated from this layout.
        return (ActivityTenderProjectCheckInBinding)bind(component, view, R.layout.activity_tender_project_check_in);
    }
}

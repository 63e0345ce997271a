/*
 * Holds typed references to the views of the attendance check-in layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with the layout resource
 * fragment_attendance_check_in. The library then builds the concrete subclass, which passes each
 * located view into the protected constructor. Callers read views such as btnCheckOnWork or tvDate
 * straight from the final fields instead of calling findViewById, and those references do not
 * change for the life of the binding. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The constructor is protected, so callers get instances from the static factories below rather
 * than by constructing one directly.
 */
public abstract class FragmentAttendanceCheckInBinding extends ViewDataBinding {

	@NonNull
	public final Button btnCheckOnWork;
	@NonNull
	public final ImageView imgBottomCirclePoint;
	@NonNull
	public final ImageView imgTopCirclePoint;
	@NonNull
	public final ConstraintLayout layoutOnWorkCheck;
	@NonNull
	public final TextView tvAMState;
	@NonNull
	public final TextView tvCheckOutAddress;
	@NonNull
	public final TextView tvCheckOutTimePropmt;
	@NonNull
	public final TextView tvCheckPropmt;
	@NonNull
	public final TextView tvCheckinAddress;
	@NonNull
	public final TextView tvCheckinTimePropmt;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvLocationAddress;
	@NonNull
	public final TextView tvPMState;
	@NonNull
	public final TextView tvUpdateAddress;
	@NonNull
	public final TextView tvUpdateCheckOut;
	@NonNull
	public final TextView tvWithoutPermissionPropmt;
	/**
	 * viewLine is declared as a plain View, so only View methods are available on it without a
	 * cast.
	 */
	@NonNull
	public final View viewLine;

	/**
	 * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
	 * it. The argument order must match the subclass call exactly: many parameters share the type
	 * TextView, so a swap would compile but attach the wrong view to a field.
	 */
	protected FragmentAttendanceCheckInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
	                                           Button btnCheckOnWork,
	                                           ImageView imgBottomCirclePoint,
	                                           ImageView imgTopCirclePoint,
	                                           ConstraintLayout layoutOnWorkCheck,
	                                           TextView tvAMState,
	                                           TextView tvCheckOutAddress,
	                                           TextView tvCheckOutTimePropmt,
	                                           TextView tvCheckPropmt,
	                                           TextView tvCheckinAddress,
	                                           TextView tvCheckinTimePropmt, TextView tvDate,
	                                           TextView tvLocationAddress, TextView tvPMState,
	                                           TextView tvUpdateAddress, TextView tvUpdateCheckOut,
	                                           TextView tvWithoutPermissionPropmt, View viewLine) {
		super(bindingComponent, root, localFieldCount);
		this.btnCheckOnWork = btnCheckOnWork;
		this.imgBottomCirclePoint = imgBottomCirclePoint;
		this.imgTopCirclePoint = imgTopCirclePoint;
		this.layoutOnWorkCheck = layoutOnWorkCheck;
		this.tvAMState = tvAMState;
		this.tvCheckOutAddress = tvCheckOutAddress;
		this.tvCheckOutTimePropmt = tvCheckOutTimePropmt;
		this.tvCheckPropmt = tvCheckPropmt;
		this.tvCheckinAddress = tvCheckinAddress;
		this.tvCheckinTimePropmt = tvCheckinTimePropmt;
		this.tvDate = tvDate;
		this.tvLocationAddress = tvLocationAddress;
		this.tvPMState = tvPMState;
		this.tvUpdateAddress = tvUpdateAddress;
		this.tvUpdateCheckOut = tvUpdateCheckOut;
		this.tvWithoutPermissionPropmt = tvWithoutPermissionPropmt;
		this.viewLine = viewLine;
	}

	@NonNull
	public static FragmentAttendanceCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                       boolean attachToRoot) {
		// Forwards with the default component, so both parent-aware paths share the one inflate
		// call below.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAttendanceCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                       boolean attachToRoot, @Nullable DataBindingComponent component) {
		// When attachToRoot is true the inflated hierarchy is added to root; when it is false,
		// root still supplies layout parameters, following the LayoutInflater rules. The cast
		// holds because the library maps this layout resource to the matching binding class.
		return (FragmentAttendanceCheckInBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_attendance_check_in, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentAttendanceCheckInBinding inflate(@NonNull LayoutInflater inflater) {
		// Fills in the default component and falls through to the overload that inflates with no
		// parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAttendanceCheckInBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @Nullable DataBindingComponent component) {
		// Passing a null parent and false returns a detached root view, which has no parent layout
		// parameters until the caller adds it somewhere.
		return (FragmentAttendanceCheckInBinding) DataBindingUtil.inflate(inflater, com.ixlalor.oa.R.layout.fragment_attendance_check_in, null, false, component);
	}

	public static FragmentAttendanceCheckInBinding bind(@NonNull View view) {
		// For a view tree already inflated from fragment_attendance_check_in, for example by the
		// fragment's own inflater.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentAttendanceCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// Calls the inherited static ViewDataBinding.bind with this layout id, which links the
		// existing view tree to a binding object of the matching class.
		return (FragmentAttendanceCheckInBinding) bind(component, view, com.ixlalor.oa.R.layout.fragment_attendance_check_in);
	}
}

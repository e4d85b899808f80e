/*
 * Holds typed, final references to the views of a details form: its text fields, a sex radio
 * group, selector and counter labels, and a save label. The constructor sets each reference once
 * from views the subclass locates.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.CustomEditText;

public abstract class CustomerEditInfoCommonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtCertificateNumber;
    @NonNull
    public final EditText edtContactDetails;
    @NonNull
    public final EditText edtDetailAddress;
    @NonNull
    public final EditText edtEmail;
    /**
     * edtName is typed as CustomEditText rather than EditText, so callers can use it without a
     * cast.
     */
    @NonNull
    public final CustomEditText edtName;
    @NonNull
    public final EditText edtRemark;
    @NonNull
    public final RadioGroup rdgSex;
    @NonNull
    public final TextView tvCertificateType;
    @NonNull
    public final TextView tvChooseAddress;
    @NonNull
    public final TextView tvDateBirth;
    @NonNull
    public final TextView tvRemarkCount;
    @NonNull
    public final TextView tvSave;

    /**
     * Arguments arrive sorted by their layout ids, not in screen order, and the subclass reads
     * each one from its own array slot. Each argument is stored in its field once here; the fields
     * are final, so they are never reassigned.
     */
    public CustomerEditInfoCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText certificateNumberEdit, EditText contactDetailsEdit, EditText detailAddressEdit,
        EditText emailEdit, CustomEditText nameEdit, EditText remarkEdit, RadioButton rdbFemale,
        RadioButton rdbMale, RadioGroup sexGroup, TextView tvCertificateType,
        TextView tvChooseAddress, TextView tvDateBirth, TextView tvRemarkCount, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCertificateNumber = certificateNumberEdit;
        this.edtContactDetails = contactDetailsEdit;
        this.edtDetailAddress = detailAddressEdit;
        this.edtEmail = emailEdit;
        this.edtName = nameEdit;
        this.edtRemark = remarkEdit;
        this.rdgSex = sexGroup;
        this.tvCertificateType = tvCertificateType;
        this.tvChooseAddress = tvChooseAddress;
        this.tvDateBirth = tvDateBirth;
        this.tvRemarkCount = tvRemarkCount;
        this.tvSave = tvSave;
    }

}

package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.CustomEditText;

/**
 * Holds the shared customer edit form's views; the subclass fills them from slots 1 to 14 of its
 * bindings array.
 */
public abstract class CustomerEditInfoCommonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText certificateNumberEdit;
    @NonNull
    public final EditText contactDetailsEdit;
    @NonNull
    public final EditText detailAddressEdit;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final CustomEditText nameEdit;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final RadioGroup sexGroup;
    @NonNull
    public final TextView certificateTypeView;
    @NonNull
    public final TextView chooseAddressView;
    @NonNull
    public final TextView dateBirthView;
    @NonNull
    public final TextView remarkCountView;
    @NonNull
    public final TextView saveView;

    /**
     * Parameters follow their own order, not the slot order; the radio buttons come female first,
     * though male holds slot 5 and female slot 6.
     */
    public CustomerEditInfoCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText certificateNumberEdit, EditText contactDetailsEdit, EditText detailAddressEdit,
        EditText emailEdit, CustomEditText nameEdit, EditText remarkEdit, RadioButton rdbFemale,
        RadioButton rdbMale, RadioGroup sexGroup, TextView tvCertificateType,
        TextView tvChooseAddress, TextView tvDateBirth, TextView tvRemarkCount, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificateNumberEdit = certificateNumberEdit;
        this.contactDetailsEdit = contactDetailsEdit;
        this.detailAddressEdit = detailAddressEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.remarkEdit = remarkEdit;
        this.sexGroup = sexGroup;
        // The tv-prefixed parameters are stored under View-suffixed field names, so a field name
        // does not match its layout id.
        this.certificateTypeView = tvCertificateType;
        this.chooseAddressView = tvChooseAddress;
        this.dateBirthView = tvDateBirth;
        this.remarkCountView = tvRemarkCount;
        this.saveView = tvSave;
    }

}

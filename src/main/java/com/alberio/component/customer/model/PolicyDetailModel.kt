/*
 * Holds one insurance policy as nested Kotlin data classes, with identifying strings at the top
 * and optional references to the policyholder, insured persons, beneficiaries, product coverage
 * and payment details. Equality, copy and toString come from each class's constructor properties.
 */
package com.alberio.component.customer.model

/**
 * Every field is nullable. The var fields can be replaced after construction, which changes equals
 * and hashCode for an instance already stored in a hash-based collection.
 */
data class PolicyDetailModel(
    val policy_id: String?,
    val policy_no: String?,
    val order_id: String?,
    val insurance_company: String?,
    val effective_date: String?,
    val accept_date: String?,
    var holder: PolicyholderModel?,
    var insured: List<InsuredModel>?,
    var beneficiary: List<BeneficiaryModel>?,
    var product_info: ProductInfoModel?,
    var payment_info: PaymentInfoModel?,
    var status: String?

) {
    /**
     * Unlike every other string field here, email is non-null, so any construction must supply a
     * value for it.
     */
    data class PolicyholderModel(
        var name: String?,
        val certificate_type: Int,
        val certificate_number: String?,
        val sex: Int,
        val birthday: String?,
        val weight: String?,
        val mobile: String?,
        val email: String

    )

    data class InsuredModel(
        var name: String?,
        val relationship: String?,
        val certificate_type: Int,
        val certificate_number: String?,
        val sex: Int,
        val birthday: String?,
        val weight: String?,
        val mobile: String?,
        val email: String
    )

    data class BeneficiaryModel(
        var name: String?,
        val is_legal: Boolean,
        val relationship: String?,
        val certificate_type: Int,
        val certificate_number: String?,
        val sex: Int,
        val birthday: String?,
        val insured_type: Int,
        val order: Int,
        val ratio: String?
    )

    /**
     * Main and additional coverage share InsuranceModel; either may be null.
     */
    data class ProductInfoModel(
        var main_insurance: InsuranceModel?,
        var additional_insurance: List<InsuranceModel>?
    )

    data class InsuranceModel(
        var category: String?,
        val name: String?,
        val payment_method: Int,
        val payment_frequency: Int,
        val guarantee_period: String?,
        val fee: String?,
        val first_fee: String?,
        val pay_year: Int,
        val pay_year_unit: Int
    )

    /**
     * All three bank account fields are optional strings.
     */
    data class PaymentInfoModel(
        val bank: String?,
        val name: String?,
        val account: String?
    )

    //保单基本信息
    data class BaseInfoModel(
        val policy_id: String?,
        val policy_no: String?,
        val order_id: String?,
        val insurance_company: String?,
        val effective_date: String?,
        val accept_date: String?
    )


}

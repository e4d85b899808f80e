package com.alberio.common.model

/**
 * equals and hashCode compare insured by array reference, not by contents, so two policies with
 * the same names can still differ. instructions and receipt may be null.
 */
data class PolicyModel(
    val policy_id: String,   //保单号
    val status_id: Int,      //保单状态
    val status: String,      //保单状态
    val product_name: String,//商品名称
    val holder: String,      //投保人
    val insured: Array<String>?,     //被保险人
    val accept_date: String, //申请时间
    val effective_date: String, //生效时间
    val fee: String,              //保费
    val first_fee: String,        //首期保费
    val product_category: String,  //商品类别
    val payment_date: String, //付款时间
    val grace_date: String,   //宽限期
    val reject_reason: String,//拒绝理由
    val order_id: String,
    val path: String,//文件路径
    val instructions: InstructionsModel?,
    val receipt: ReceiptModel?
) {
    data class InstructionsModel(
        val path: String?,            //投保人更正批复书
        val is_signature: Boolean      //是否已签名
    )
    /**
     * display is false unless it is given when constructed.
     */
    data class ReceiptModel(
        val receipt_state: String?,            //电子回单状态
        val email_state: String?,              //电子回单状态
        val display: Boolean = false,          //是否显示
        val paper_receipt_path: String?,       //纸质受领书
        val electron_receipt_path: String?     //电子回单
    )
}

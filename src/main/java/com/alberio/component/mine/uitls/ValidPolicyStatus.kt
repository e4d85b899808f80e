package com.alberio.component.mine.uitls

/**
 * Status of valid polices:
 *
 * STATUS_ALL : 有効契約ステータス（すべて）
 * STATUS_HESITATION_PERIOD : 有効契約ステータス（クーリングオフ期間中）
 * STATUS_UNDERWRITING : 有効契約ステータス（初回保険料支払済）
 * STATUS_RENEWAL : 有効契約ステータス（継続契約状態）
 * STATUS_SURRENDER : 有効契約ステータス（解約返戻金受取済）
 * STATUS_ENTERING : 不備等あるため連絡先登録中
 * STATUS_UNDER_UNDERWRITING : 申し込み中
 * STATUS_UNDERWRITING_FAILURE : 引受不可により、契約成立できず
 * STATUS_TO_BE_PAID : 初回保険料未払い状態
 *
 */
enum class ValidPolicyStatus {
    /**
     * STATUS_ALL is declared first, so its ordinal is 0; adding constants above it shifts every
     * later ordinal.
     */
    STATUS_ALL,
    STATUS_HESITATION_PERIOD,
    STATUS_UNDERWRITING,
    STATUS_RENEWAL,
    STATUS_SURRENDER,
    STATUS_ENTERING,
    STATUS_UNDER_UNDERWRITING,
    STATUS_UNDERWRITING_FAILURE,
    STATUS_TO_BE_PAID,
}

package com.alberio.component.mine.uitls

/**
 * 金額の状態：
 *
 * STATUS_VISIBLE : 表示
 * STATUS_INVISIBLE ：非表示
 *
 */
enum class AmountVisibleStatus{
    /**
     * Exactly two states, so a visibility toggle only ever flips between these.
     */
    STATUS_VISIBLE,
    STATUS_INVISIBLE
}

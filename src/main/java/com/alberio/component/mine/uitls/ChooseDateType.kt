package com.alberio.component.mine.uitls

/**
 * 検索日時
 *
 * 開始日
 * 終了日
 */
enum class ChooseDateType{
    /**
     * Marks which end of the search range a picked date sets.
     */
    TYPE_START_DATE,
    TYPE_END_DATE
}

/*
 * Sends a test record to one of two screens based on its status: either the result page or the
 * answering page. A null record opens nothing. Both branches need a non-null context.
 */
package com.alberio.component.cloud.helper

import android.content.Context
import android.content.Intent
import com.alberio.component.cloud.model.TestRecordModel
import com.alberio.component.cloud.ui.examination.AnswerActivity
import com.alberio.component.cloud.ui.examination.TestResultActivity

object ExamHelper {

    fun startExam(context: Context?, model: TestRecordModel?) {
        // A null model returns here, before the context is used, so no screen opens.
        model ?: return

        // Status 1 and 2 open the result page, any other status starts answering
        when (model.status) {
            1, 2 -> {
                // context!! throws if the caller passes a null context while the model is
                // non-null.
                TestResultActivity.start(context!!, model.id, false)
            }
            else -> {
                val intent = Intent(context!!, AnswerActivity::class.java)
                // The answering screen gets examTypeUserListId under "extra_exam_id", while the
                // result page receives model.id instead.
                intent.putExtra("extra_exam_id", model.examTypeUserListId)
                context.startActivity(intent)
            }
        }
    }
}

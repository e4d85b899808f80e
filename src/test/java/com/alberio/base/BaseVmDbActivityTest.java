/*
 * Opens the common text screen with four extras and checks three things. The binding must be the
 * one stored on the page's root, its fields must show the extras, and the view model's state must
 * drive the loading dialog: LOADING shows it and SUCCESS hides it.
 */
package com.alberio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alberio.base.base.state.State;
import com.alberio.base.base.state.StateType;
import com.alberio.common.databinding.ActivityCommonTextBinding;
import com.alberio.common.ui.CommonTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The base activity as the app uses it: a data-bound page under the title bar, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseVmDbActivityTest {

    @Test
    public void dataBoundPageUnderTitleBarFollowsLoadingState() {
        // The title extra fills the page's title view, while the title bar shows its own fixed
        // text, checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonTextActivity.class)
                .putExtra("common_text_title", "系统公告")
                .putExtra("common_text_content", "明天系统升级")
                .putExtra("common_text_time", "2026-12-16")
                .putExtra("common_text_description", "");
        CommonTextActivity activity = Robolectric.buildActivity(CommonTextActivity.class, intent).setup().get();

        assertEquals("消息详情", activity.getTitleBar().getTitleView().getText().toString());
        ActivityCommonTextBinding binding = activity.getMViewDataBinding();
        // getBinding finds the binding through the root view's tag, so this fails if the activity
        // set its content without data binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals("系统公告", binding.tvTitle.getText().toString());
        assertEquals("明天系统升级", ((TextView) binding.tvContent).getText().toString());

        activity.getViewModel().getState().setValue(new State(StateType.LOADING, "", 0));
        // Runs the work posted to the main looper, so the state change has reached the dialog
        // before it is checked.
        ShadowLooper.idleMainLooper();
        // The latest dialog is the one the LOADING state opened; the same instance must then be
        // dismissed after SUCCESS.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.getViewModel().getState().setValue(new State(StateType.SUCCESS, "", 0));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}

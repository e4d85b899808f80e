// Stand-in for DslAdapter's library R (not served, so aapt makes no R for it): the ids the app reads,
// taken from the app's own R (declared in src/main/res/values/dsl_ids.xml).
package com.angcyo.dsladapter;

public final class R {
    public static final class id {
        public static final int text_view = com.alberio.app.R.id.text_view;
        public static final int progress_bar = com.alberio.app.R.id.progress_bar;
    }
}

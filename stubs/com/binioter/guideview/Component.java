// Stand-in for GuideView's Component (com.binioter, not served here): only the members this app uses.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the guide's target. Anchor: 1 left of, 2 above, 3 right of, 4 below,
 * 5 over the target. Fit position along that side: 16 start, 32 end, 48 center. Offsets in dp.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}

// Stand-in for discrete-scrollview's
// com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer (the library is not
// served). DiscreteScrollView calls it for each child after every layout and scroll.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /**
     * @param item     a child of the DiscreteScrollView
     * @param position the child's offset from the centre in item widths, clamped to [-1, 1]:
     *                 0 is centred, -1 one item or more to the left, 1 to the right
     */
    void transformItem(View item, float position);
}

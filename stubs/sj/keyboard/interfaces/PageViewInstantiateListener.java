// Replaces sj.keyboard.interfaces.PageViewInstantiateListener (XhsEmoticonsKeyboard, not served): makes the
// view of one emoticon page when the pager needs it.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}

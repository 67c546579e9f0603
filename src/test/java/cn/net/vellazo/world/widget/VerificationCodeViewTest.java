/*
 * Builds a VerificationCodeView before each test with a listener that records every onTextChange
 * and onComplete string in two lists, then fills and edits its six EditText boxes through
 * getChildAt. JUnit makes a new instance for each test, so both lists start empty and each test
 * reads the latest change from the end of changes.
 */
package cn.net.vellazo.world.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The verification-code view reports each change and reports completion only once every box holds
 * a digit (the bind-phone screen takes its code from onComplete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeViewTest {

    private VerificationCodeView view;
    private final List<String> changes = new ArrayList<>();
    private final List<String> completes = new ArrayList<>();

    @Before
    public void setUp() {
        view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View v, String content) {
                changes.add(content);
            }

            @Override
            public void onComplete(View v, String content) {
                completes.add(content);
            }
        });
    }

    /**
     * Assumes every child of the view is an EditText, one per digit box.
     */
    private EditText box(int i) {
        return (EditText) view.getChildAt(i);
    }

    @Test
    public void completesOnlyWhenAllBoxesAreFilled() {
        int boxes = view.getChildCount();
        assertEquals(6, boxes);
        // Fills boxes 0 to 4 with digits 1 to 5; the last change is the joined text "12345" and no
        // completion is reported yet.
        for (int i = 0; i < boxes - 1; i++) box(i).setText(String.valueOf(i + 1));
        assertTrue(completes.isEmpty());
        assertEquals("12345", changes.get(changes.size() - 1));

        // Filling the sixth box yields exactly one completion carrying all six digits.
        box(boxes - 1).setText("6");
        assertEquals(1, completes.size());
        assertEquals("123456", completes.get(0));
    }

    @Test
    public void digitMovesFocusOnAndBackspaceInEmptyBoxClearsThePreviousOne() {
        box(0).requestFocus();
        box(0).setText("7");
        assertTrue(box(1).hasFocus());

        // A delete key pressed in the empty second box clears the first box, moves focus back to
        // it and reports an empty code.
        box(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", box(0).getText().toString());
        assertTrue(box(0).hasFocus());
        assertEquals("", changes.get(changes.size() - 1));
    }
}

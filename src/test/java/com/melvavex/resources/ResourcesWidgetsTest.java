/*
 * Exercises the library's shared widgets under Robolectric, each against a bare Activity rebuilt
 * before every test. Each test gives a widget simulated input (touch drags, clicks, typed text, a
 * keyboard action or a start call) and checks what is shown or which listener calls arrive, in
 * what order and how often. The helper idle() runs queued main-looper work so that posted layout
 * or dismissal has happened before the asserts. The helper pull() turns a distance into a full
 * down, move and up gesture.
 */
package com.melvavex.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavex.resources.dialog.JrLoadDialog;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.resources.search.OnSearchListener;
import com.melvavex.resources.search.SearchBoxView;
import com.melvavex.resources.xlistview.OnXListViewListener;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The shared widgets as the app's screens use them: loading dialog, pull list, search box, navigation. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesWidgetsTest {

    /**
     * Needs no body: the tests only check that a started intent names this class, and
     * ShadowActivity records that intent without launching it.
     */
    public static class TargetActivity extends Activity {
    }

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views can be attached
        // and dialogs shown on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingDialogShowsItsTextWithThePinnedStyleAndLayoutThenDismisses() {
        // Looking up the entry names pins the resource names, so renaming the style or the layout
        // fails here.
        assertEquals("jrLoadDialog", activity.getResources().getResourceEntryName(R.style.jrLoadDialog));
        assertEquals("dialog_jr_load", activity.getResources().getResourceEntryName(R.layout.dialog_jr_load));

        LoadingDialog loading = new LoadingDialog();
        JrLoadDialog dialog = loading.show(activity, "正在提交");
        // assertSame proves that the object show returns is the dialog Robolectric saw shown last,
        // not a copy.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(loading.isShowing());
        assertTrue(dialog.getWindow().isFloating());
        assertEquals("正在提交", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        loading.dismiss();
        // The dialog is only checked after the looper has run, so a dismissal posted to the main
        // thread is also covered.
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Sends one DOWN at y 10, five MOVEs of dy/5 each and an UP at 10 + dy, 10 ms apart; with dy
     * 400 the MOVEs reach y 90, 170, 250, 330 and 410.
     */
    private static void pull(View list, float dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + dy * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 10 + dy, 0));
    }

    @Test
    public void pullListCallsRefreshAndLoadMoreOnceUntilInitRLAndHasOneHeader() {
        XRefreshListView list = new XRefreshListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.setPullLoadEnable(true);
        // One-element arrays act as counters, because the anonymous listener may only capture
        // effectively final locals.
        final int[] refresh = {0};
        final int[] loadMore = {0};
        list.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                refresh[0]++;
            }

            @Override
            public void onLoadMore() {
                loadMore[0]++;
            }
        });
        // The list must be attached and laid out (idle) before touches can move its header.
        activity.setContentView(list);
        idle();

        // The app's screens read rows at getPosition() - 1.
        assertEquals(1, list.getHeaderViewsCount());
        // Row "a" sits at position 1 because the single header takes position 0.
        assertEquals("a", list.getItemAtPosition(1));

        TextView hint = (TextView) list.findViewById(R.id.xlistview_header_hint_textview);
        pull(list, 400);
        // A second pull while the list is still refreshing must not call onRefresh again, so the
        // count stays 1.
        pull(list, 400);
        assertEquals(1, refresh[0]);
        assertEquals(activity.getString(R.string.xlistview_header_hint_loading), hint.getText().toString());
        // initRL ends the refresh: the hint text goes back to normal and the next pull is
        // accepted, which raises the count to 2.
        list.initRL();
        assertEquals(activity.getString(R.string.xlistview_header_hint_normal), hint.getText().toString());
        pull(list, 400);
        assertEquals(2, refresh[0]);
        list.initRL();

        View footer = list.findViewById(R.id.xlistview_footer_content);
        footer.performClick();
        // A second click while loading is in progress is ignored until initRL resets the footer.
        footer.performClick();
        assertEquals(1, loadMore[0]);
        list.initRL();
        footer.performClick();
        assertEquals(2, loadMore[0]);
    }

    @Test
    public void searchBoxReportsTypingAndTheKeyboardSearchAction() {
        SearchBoxView box = new SearchBoxView(activity);
        final List<String> events = new ArrayList<>();
        box.setOnSearchListener(new OnSearchListener() {
            @Override
            public void onSearchTextChanged(boolean isempty) {
                events.add("empty:" + isempty);
            }

            @Override
            public void onSearchDone(CharSequence text) {
                events.add("done:" + text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The box's EditText is found among its direct children; if several exist, the last one
        // wins.
        EditText input = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                input = (EditText) box.getChildAt(i);
            }
        }

        input.setText("爱马仕");
        // The action the box's keyboard key sends (its imeOptions).
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        input.setText("");
        // One event per text change, in order; "done" carries the text the field held when the
        // action was sent.
        assertEquals(Arrays.asList("empty:false", "done:爱马仕", "empty:true"), events);
    }

    @Test
    public void redirectStartsTheActivityWithItsExtras() {
        Bundle extras = new Bundle();
        extras.putString("expressId", "12");
        RedirectUtils.startActivity(activity, TargetActivity.class, extras);
        RedirectUtils.startActivityForResult(activity, TargetActivity.class, extras, 7);

        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("expressId"));
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        // The request code passed to startActivityForResult comes back unchanged with the recorded
        // intent.
        assertEquals(7, forResult.requestCode);
        assertEquals("12", forResult.intent.getStringExtra("expressId"));
    }
}

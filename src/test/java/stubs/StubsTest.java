package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StubsTest {

    @Test
    public void headerKeepsItemPositionsAndNullDataShowsNoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        rv.setAdapter(adapter);
        adapter.addHeaderView(new TextView(activity));
        final List<Integer> clicked = new ArrayList<>();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                clicked.add(position);
            }
        });
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.getChildAt(2);
        assertEquals("b", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        tap(rv, row);
        tap(rv, rv.getChildAt(0));
        assertEquals(Arrays.asList(1), clicked);
        assertEquals("b", adapter.getData().get(clicked.get(0)));

        adapter.setNewData(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter.getData().size());
        assertEquals(1, rv.getChildCount());
    }

    private static void tap(RecyclerView rv, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void permissionHelperReportsGrantedOrExactlyTheMissing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        final List<String> calls = new ArrayList<>();
        h.j.a.b listener = new h.j.a.b() {
            @Override
            public void a(ArrayList<String> denied) {
                calls.add("a" + denied);
            }

            @Override
            public void b() {
                calls.add("b");
            }
        };
        String write = "android.permission.WRITE_EXTERNAL_STORAGE", read = "android.permission.READ_EXTERNAL_STORAGE",
                camera = "android.permission.CAMERA";
        shadowOf(activity.getApplication()).grantPermissions(write);
        h.j.a.a.b builder = new h.j.a.a.b(activity);
        builder.b = listener;
        builder.a = new ArrayList<>(Arrays.asList(write));
        new h.j.a.a(builder, null).a();
        assertEquals(Arrays.asList("b"), calls);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Missing ones are asked for; denied at the prompt, exactly those are reported.
        builder.a = new ArrayList<>(Arrays.asList(write, read, camera));
        new h.j.a.a(builder, null).a();
        assertEquals(Arrays.asList(read, camera), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        controller.pause().resume();
        assertEquals(Arrays.asList("b", "a[" + read + ", " + camera + "]"), calls);

        // Granted at the prompt: b().
        new h.j.a.a(builder, null).a();
        shadowOf(activity.getApplication()).grantPermissions(read, camera);
        controller.pause().resume();
        assertEquals("b", calls.get(2));
        assertEquals(3, calls.size());
    }
}

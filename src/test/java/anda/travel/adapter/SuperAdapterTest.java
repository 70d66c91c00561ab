package anda.travel.adapter;

import static org.junit.Assert.assertEquals;

import anda.travel.adapter.internal.SuperViewHolder;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuperAdapterTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private SuperAdapter<String> newAdapter() {
        return new SuperAdapter<String>(context, new ArrayList<>(), android.R.layout.simple_list_item_1) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(android.R.id.text1, layoutPosition + ":" + item);
            }
        };
    }

    @Test
    public void rowsAfterAHeaderAreBoundAndClickedWithTheirDataIndex() {
        SuperAdapter<String> adapter = newAdapter();
        adapter.addHeaderView(new TextView(context));
        adapter.addFooterView(new TextView(context));
        adapter.setAll(Arrays.asList("a", "b"));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((position, view, item) -> clicks.add(position + item));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(context);
        root.addView(list, 400, 800);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);

        assertEquals(4, adapter.getItemCount());
        View secondRow = list.getLayoutManager().findViewByPosition(2);
        assertEquals("1:b", ((TextView) secondRow).getText().toString());
        secondRow.performClick();
        assertEquals(Arrays.asList("1b"), clicks);
    }

    @Test
    public void emptyViewShowsOnlyWhileThereAreNoItems() {
        SuperAdapter<String> adapter = newAdapter();
        View empty = new View(context);
        adapter.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        adapter.addAll(Arrays.asList("a"));
        assertEquals(View.GONE, empty.getVisibility());

        adapter.clearAll();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}

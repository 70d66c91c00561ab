/*
 * Builds the city list from the drive_cities string array, where each entry holds a province and a
 * city separated by "|". Only the city part is shown, and a tap returns both parts with RESULT_OK.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.view.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Picks the city the address search runs in; answers extras "PROVINCE" and "CITY".
 */
public class CitiesActivity extends BaseActivity {

    /**
     * The caller receives the choice in onActivityResult under the requestCode passed here.
     */
    public static void startForResult(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra("PROVINCE", province);
        intent.putExtra("CITY", city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        // A missing extra yields null, which is shown as an empty title suffix.
        String current = getIntent().getStringExtra("CITY");
        ((HeadView) findViewById(R.id.head_view)).setTitle("当前城市：" + (current == null ? "" : current));

        final String[] pairs = getResources().getStringArray(R.array.drive_cities);
        String[] names = new String[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            // split takes a regex, so the pipe is escaped. Each entry must hold a "|", or index 1
            // throws ArrayIndexOutOfBoundsException; "P|C" is listed as "C".
            names[i] = pairs[i].split("\\|")[1];
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes pairs directly because names was built in the same order. The entry
            // is split again here rather than kept parsed.
            String[] pair = pairs[position].split("\\|");
            Intent data = new Intent();
            data.putExtra("PROVINCE", pair[0]);
            data.putExtra("CITY", pair[1]);
            // Leaving without a tap never reaches this line, so the caller gets the default
            // RESULT_CANCELED.
            setResult(RESULT_OK, data);
            finish();
        });
    }
}

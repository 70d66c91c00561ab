/*
 * Shows the withdrawal rules as a list. onCreate builds the Dagger component, sets up the recycler
 * view with a RulesAdapter and asks the presenter to load. The presenter's result then replaces
 * the adapter's contents.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import anda.travel.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 账户说明
 */
public class RulesActivity extends BaseActivity implements RulesContract.View {

    @Inject
    RulesPresenter presenter;

    RulesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        // Injection has to finish before presenter.loadRules below.
        DaggerRulesActivityComponent.builder()
                .setModule(new RulesActivityModule(this))
                .setAppComponent(Application.getAppComponent())
                .build().inject(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before loading starts, so showRules always has an adapter to fill.
        adapter = new RulesAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter.loadRules();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is detached on every stop, while loading starts only in onCreate.
        presenter.detach();
    }

    @Override
    public void showRules(List<WithdrawRuleEntity> rules) {
        adapter.setAll(rules);
    }
}

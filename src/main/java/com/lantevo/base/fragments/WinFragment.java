/*
 * Lists the available competitions and opens the tapped one in an in-app web page. The list comes
 * from the shared app object's competitions feed. A landing analytics event and a page view are
 * sent whenever the view is created. A tap first checks the network, then builds the competition
 * URL from the configured network domain and the item's slug. It opens a WebActivity with that URL
 * and logs a tap event with the item's title, position and current audio mode.
 */
package com.lantevo.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevo.base.R;
import com.lantevo.base.activities.MetroActivity;
import com.lantevo.base.activities.WebActivity;
import com.lantevo.base.adapters.CompetitionAdapter;
import com.lantevo.base.analytics.EventName;
import com.lantevo.base.analytics.FirebaseAnalyticsManager;
import com.lantevo.base.analytics.KruxAnalyticsManager;
import com.lantevo.base.analytics.ScreenName;
import com.lantevo.base.databinding.FragmentWinBinding;
import com.lantevo.base.models.CompetitionItem;
import com.lantevo.base.utils.CenterLayoutManager;
import com.lantevo.base.utils.MetroModelUtils;
import com.lantevo.base.utils.MetroUtils;
import com.renvolia.framework.utils.Utils;

public class WinFragment extends MetroFragment {

    private FragmentWinBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_win, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        CompetitionAdapter competitionAdapter = new CompetitionAdapter(getActivity(), this);

        // Only a null list is skipped; an empty list is still attached and shows no rows.
        if (metroApp.competitionsFeed != null && metroApp.competitionsFeed.items != null) {
            competitionAdapter.setCompetitions(metroApp.competitionsFeed.items);

            CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.rcyCompetitions.setLayoutManager(centerLayoutManager);
            binding.rcyCompetitions.setAdapter(competitionAdapter);
        }

        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", ScreenName.WIN.toString());
        if (metroApp.preferenceStation != null) {
            bundle.putString("Station", metroApp.preferenceStation.name);
        }
        FirebaseAnalyticsManager.getInstance().sendEvent(EventName.WIN_LAND, bundle);
        KruxAnalyticsManager.getInstance().sendKruxPageView("Win");

        return rootView;
    }

    @Override
    public void onItemSelectedListener(int position, final Object object) {
        // Connectivity is checked before the object's type, so any tap while offline switches the
        // app to offline mode.
        if (Utils.isNetworkConnected(metroApp)) {
            if (object instanceof CompetitionItem) {
                CompetitionItem item = (CompetitionItem) object;
                // Each of these guards returns silently: a missing config, a missing networkDomain
                // entry, a null or empty domain, or a missing slug. In each case nothing is opened
                // or logged.
                if (metroApp.config == null) return;
                if (!metroApp.config.hasValue("urls", "networkDomain"))
                    return;
                String networkDomain = metroApp.config.getValue("urls", "networkDomain");
                if (!MetroUtils.isStringNotNullOrEmpty(networkDomain)) return;
                if (item.slug == null || item.slug.isEmpty()) return;

                Intent intent = new Intent(getActivity(), WebActivity.class);
                Bundle bundle = new Bundle();
                // No separator is added between the domain and "win/", so the slash comes from the
                // configured domain. With slug "summer" and an advertising id, the URL is the
                // domain followed by "win/summer?maid=" and the id. Without an id, the query part
                // is left off.
                String url = networkDomain + "win/" + item.slug + (metroApp.advertisingId != null ? "?maid=" + metroApp.advertisingId : "");
                bundle.putString("extra_web_url", url);
                bundle.putString("extra_web_title", getString(R.string.web_win));
                intent.putExtras(bundle);
                startActivity(intent);


                // A new bundle is built for the analytics event, since the first one has already
                // been handed to the intent.
                bundle = new Bundle();
                bundle.putString("Title", MetroModelUtils.getValidCompetitionNameForAnalytics(item));
                bundle.putInt("Index", position);
                bundle.putString("ScreenName", ScreenName.WIN.toString());

                if (metroApp.preferenceStation != null) {
                    bundle.putString("Station", metroApp.preferenceStation.name);
                }
                String currentAudioMode = FirebaseAnalyticsManager.getInstance().getCurrentAudioMode();
                // ListenMethod is added only when the analytics manager reports an audio mode.
                if (currentAudioMode != null) {
                    bundle.putString("ListenMethod", currentAudioMode);
                }
                FirebaseAnalyticsManager.getInstance().sendEvent(EventName.WIN_TAP, bundle);
            }
        }
        else {
            metroApp.isOffLine = true;
            ((MetroActivity) requireActivity()).showOffLineMode();
        }
    }
}

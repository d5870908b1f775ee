package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.navigation.ContentNavigator;
import com.bt.tve.otg.widgets.ChannelPackshotView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import o.AssetLauncher;
import o.Channel;
import o.ChannelCarouselAsyncRequest;
import o.ConnectivityProvider;
import o.DiscoveryFeed;
import o.DiscoveryFeedAsyncTask;
import o.DiscoveryFeedItem;
import o.ErrorDialogs;
import o.HTTPTask;
import o.ProcessLaunchProvider;
import o.TrackerEvent;
import o.ViewAllFragment;

/**
 * The first screen: the app config's tabs (TVEApplication.tabs) in main_tab_layout over the content
 * frame, whose pages NavigationManager opens. The home tab shows its menu's carousels as rails of
 * packshots, each loaded from its discovery feed or, for a carousel of channels, its channel feed; any
 * other tab opens the page that NavigationManager opens for its menu.
 */
public class HomeFragment extends Fragment implements ContentNavigator {
    public static final String TAG = "HomeFragment";
    /** The menu context of the home tab, whose carousels are the rails */
    static final String HOME_FEED = "home";
    /** The type of a carousel of channels, whose packshots play their channel */
    static final String CHANNELS = "CHANNELS";
    /** The most entries one page of a feed holds */
    public static final int PAGE_SIZE = 20;
    public TabLayout tabLayout;
    public RecyclerView rails;
    private TextView messageView;
    private boolean homeSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = view.findViewById(R.id.main_tab_layout);
        rails = view.findViewById(R.id.home_rails);
        rails.setLayoutManager(new LinearLayoutManager(getContext()));
        messageView = view.findViewById(R.id.home_message);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The pages that the tabs and the packshots open go in this screen's content frame
        FrameLayout content = view.findViewById(R.id.content_fragment_main);
        NavigationManager.reset();
        NavigationManager.init(null, content, content, getChildFragmentManager());
        getChildFragmentManager().addOnBackStackChangedListener(this::showRailsIfOnTop);
        showTabs();
    }

    /** Shows the tabs of the app config's menu once MainActivity has loaded it, with the first selected. */
    public final void showTabs() {
        List<MenuNode> tabs = TVEApplication.getInstance().tabs;
        if (tabLayout == null || tabLayout.getTabCount() > 0 || tabs == null
                || !(getActivity() instanceof MainActivity) || ((MainActivity) getActivity()).appConfig == null) {
            return;
        }
        NavigationManager.setNavConfig(((MainActivity) getActivity()).appConfig);
        for (MenuNode tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.getName()), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tabs.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tabs.get(tab.getPosition()));
            }
        });
        if (!tabs.isEmpty()) {
            tabLayout.getTabAt(0).select();
        }
    }

    /** The home tab shows the rails alone; any other opens its menu's page, as NavigationManager does */
    void selectTab(MenuNode menu) {
        homeSelected = HOME_FEED.equals(menu.getContextId());
        FragmentManager pages = getChildFragmentManager();
        if (!homeSelected) {
            showRailsIfOnTop();
            if (!NavigationManager.selectTab(menu.getContextId())) {
                Log.w(TAG, "No page for the tab " + menu.getContextId());
            }
            return;
        }
        pages.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment page = pages.findFragmentById(R.id.content_fragment_main);
        if (page != null) {
            pages.beginTransaction().remove(page).commit();
        }
        List<CarouselData> carousels = new ArrayList<>();
        if (menu.mChildList != null) {
            for (MenuEntry child : menu.mChildList) {
                if (child instanceof CarouselData) {
                    carousels.add((CarouselData) child);
                }
            }
        }
        rails.setAdapter(new RailAdapter(carousels));
        messageView.setText(R.string.home_empty);
        showRailsIfOnTop();
    }

    /** The rails, or that there are none, show while the home tab is selected and no page was opened over them */
    void showRailsIfOnTop() {
        boolean shown = homeSelected && getChildFragmentManager().getBackStackEntryCount() == 0;
        rails.setVisibility(shown ? View.VISIBLE : View.GONE);
        boolean empty = rails.getAdapter() == null || rails.getAdapter().getItemCount() == 0;
        messageView.setVisibility(shown && empty ? View.VISIBLE : View.GONE);
    }

    /** One rail per carousel of the home menu: its title, a View All link and its feed's packshots */
    public static final class RailAdapter extends RecyclerView.Adapter<RailAdapter.RailHolder> {
        public final List<CarouselData> carousels;
        /** Each rail's loaded feed, or the error that its load gave, by position */
        public final Object[] feeds;

        RailAdapter(List<CarouselData> carousels) {
            this.carousels = carousels;
            this.feeds = new Object[carousels.size()];
            for (int i = 0; i < carousels.size(); i++) {
                final int position = i;
                CarouselData carousel = carousels.get(i);
                if (CHANNELS.equals(carousel.getType())) {
                    new ChannelCarouselAsyncRequest(carousel, (channels, error) -> {
                        feeds[position] = channels != null ? channels : error;
                        notifyItemChanged(position);
                    }).setExecutor(TrackerEvent.ExecutorType.EPG);
                    continue;
                }
                new DiscoveryFeedAsyncTask(carousel.getFeedId(), carousel.getContextId(), 1, PAGE_SIZE, 0, true,
                        carousel.mTags, carousel.getFeedFlag(), new DiscoveryFeedAsyncTask.Listener() {
                    @Override
                    public void onSuccess(DiscoveryFeed feed) {
                        feeds[position] = feed;
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(ConnectivityProvider error) {
                        feeds[position] = error;
                        notifyItemChanged(position);
                    }
                }).setExecutor(TrackerEvent.ExecutorType.FEED);
            }
        }

        @Override
        public RailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rail, parent, false));
        }

        @Override
        public void onBindViewHolder(RailHolder holder, int position) {
            CarouselData carousel = carousels.get(position);
            holder.title.setText(carousel.getName());
            holder.viewAll.setOnClickListener(v -> ViewAllFragment.Launcher.launch(carousel, false));
            Object feed = feeds[position];
            List<Object> items = feed instanceof DiscoveryFeed && ((DiscoveryFeed) feed).mEntries != null
                    ? Arrays.asList(((DiscoveryFeed) feed).mEntries)
                    : feed instanceof Channel[] ? Arrays.asList((Object[]) feed) : Collections.emptyList();
            holder.packshots.setAdapter(new PackshotAdapter(carousel.getContextId(), items));
            holder.message.setVisibility(feed instanceof ConnectivityProvider ? View.VISIBLE : View.GONE);
            if (feed instanceof ConnectivityProvider) {
                holder.message.setText(((ConnectivityProvider) feed).getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return carousels.size();
        }

        public static final class RailHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView viewAll;
            final TextView message;
            public final RecyclerView packshots;

            RailHolder(View view) {
                super(view);
                title = view.findViewById(R.id.rail_title);
                viewAll = view.findViewById(R.id.rail_view_all);
                message = view.findViewById(R.id.rail_message);
                packshots = view.findViewById(R.id.rail_packshots);
                packshots.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    /**
     * A rail's packshots: a tap on an asset opens its details page as the feed's other packshots do,
     * and a channel's packshot (ChannelPackshotView) plays its channel. A continue-watching packshot's
     * menu removes it from continue watching and from the rail, as the View All grid's does.
     */
    static final class PackshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements OverflowMenu.ItemListener {
        private final String pageContext;
        final List<Object> items;

        PackshotAdapter(String pageContext, List<Object> items) {
            this.pageContext = pageContext;
            this.items = new ArrayList<>(items);
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof Channel ? R.layout.home_rail_channel : R.layout.view_all_card;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof ChannelPackshotView) {
                ((ChannelPackshotView) holder.itemView).setChannel((Channel) items.get(position));
                return;
            }
            DiscoveryFeedItem item = (DiscoveryFeedItem) items.get(position);
            PackshotCard card = (PackshotCard) holder.itemView;
            card.setPackshot(item, pageContext);
            card.setOnPackshotClickListener(view -> AssetLauncher.show(item, pageContext, HTTPTask.FEED));
            if (item.mIsFromCWCarousel) {
                card.setOverflowContext(card, position, this);
            } else {
                card.setOverflowContext(card);
            }
        }

        /** The last packshot stays until the backend has removed it, so the rail never shows empty before that */
        @Override
        public void onItemRemoved(DiscoveryFeedItem item) {
            if (items.size() > 1 && items.remove(item)) {
                notifyDataSetChanged();
            }
        }

        /** A failed removal puts the packshot back once the error is acted on */
        @Override
        public void onItemError(int index, DiscoveryFeedItem item, ConnectivityProvider error) {
            if (error != null) {
                ErrorDialogs.show(error, new ProcessLaunchProvider() {
                    @Override
                    public boolean onAction(ConnectivityProvider shown, ConnectivityProvider.ActionType action) {
                        if (!items.contains(item)) {
                            items.add(Math.min(index, items.size()), item);
                        }
                        notifyDataSetChanged();
                        return true;
                    }
                }, false);
            } else if (items.size() == 1 && items.remove(item)) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

/*
 * Builds the tap menu for a packshot as a column of option rows inside a given LinearLayout, and
 * handles taps on those rows. buildOptions gathers the options. For a channel packshot it copies
 * the channel's details and watches its current and next programmes through a ProgrammeViewModel
 * tied to the view's lifecycle; for other packshots it offers a favourite toggle. Synopsis, remove
 * from list and, on phones, cancel follow. addOptionViews then turns each Option into a row whose
 * click reaches onOptionSelected, which ends with the Callback's onDone unless a record
 * confirmation is pending.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;
import o.ConfirmationDialog;
import o.DateUtil;
import o.EpgOverlayDialogFragment;
import o.FavouritesManager;
import o.TextStyles;
import o.ProgrammeViewModel;
import o.TrackerEvent;
import o.TrackerStateSnapshot;
import o.RecordRequest;

import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.ChannelPackshotView;
import com.bt.tve.otg.widgets.MenuAction;
import com.bt.tve.otg.widgets.PackshotView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class PackshotOnTapMenuHelper implements OptionHandler {

  /**
   * Vertical padding in pixels for the cancel row, read once in the static block.
   */
  private static final int ITEM_PADDING;
  private static final int TEXT_SIZE;
  RecordRequest invoker;
  /**
   * These channel fields are filled only by buildOptions for a ChannelPackshotView; the synopsis
   * tap and the next-programme row read them later, and otherwise they keep their defaults.
   */
  int channelNumber;
  String contentId;
  ImageSource resetInfo;
  boolean isWatchable;
  /**
   * View model taken from the packshot view's ViewModelStoreOwner; it stays null when the view
   * tree has no owner, and then no programme is observed.
   */
  ProgrammeViewModel customAction;
  /**
   * Lifecycle owner of the packshot view; the LiveData observations made here stop when it is
   * destroyed.
   */
  private LifecycleOwner signature;
  final PackshotOnTapMenuHelper.Callback listener;
  final LinearLayout container;
  final PackshotView packshotItem;
  /**
   * The constructor supplies this content, or buildOptions reads it from the view; it can stay
   * null for a channel packshot.
   */
  Content packshot;
  final String source;
  final int position;
  /**
   * Screen action that the remove-from-list row runs.
   */
  final MenuAction.MenuActionItem action;
  String title;
  private static final String VIEW_SYNOPSIS_LABEL;
  private static final String CANCEL_LABEL;
  static final String RECORD_SERIES_LABEL;
  static final String RECORD_EPISODE_LABEL;
  private static final String REMOVE_FROM_LIST_LABEL;
  private static final String ADD_FAVOURITE_LABEL;
  private static final String REMOVE_FAVOURITE_LABEL;
  static final String TAG;

  /**
   * Content is resolved later from the view. A ChannelPackshotView switches buildOptions to the
   * channel path.
   */
  public PackshotOnTapMenuHelper(PackshotOnTapMenuHelper.Callback listener, LinearLayout container, PackshotView packshotItem, String source, int position, MenuAction.MenuActionItem action) {
    this.listener = listener;
    this.container = container;
    this.packshotItem = packshotItem;
    this.source = source;
    this.position = position;
    this.action = action;
  }

  public PackshotOnTapMenuHelper(PackshotOnTapMenuHelper.Callback listener, LinearLayout container, Content packshot, String source, int position, MenuAction.MenuActionItem action) {
    this.listener = listener;
    this.container = container;
    this.packshot = packshot;
    this.source = source;
    this.position = position;
    this.action = action;
    // With no view, buildOptions always takes the non-channel path, so packshot must be non-null
    // or it throws. A synopsis tap then does nothing, and remove from list passes null to the
    // action.
    this.packshotItem = null;
  }

  /**
   * Each call appends rows to container without clearing it. The rows are built in this order:
   * favourite (non-channel playable content), synopsis, next programme (channel), remove from
   * list, then cancel (phone).
   */
  public final void buildOptions() {
    List<Option> options = new ArrayList<>();
    PackshotView item = this.packshotItem;
    if (item instanceof ChannelPackshotView) {
      this.channelNumber = ((ChannelPackshotView) this.packshotItem).getChannel().channelNumber;
      this.contentId = ((ChannelPackshotView) this.packshotItem).getChannel().getContentId();
      this.title = ((ChannelPackshotView) this.packshotItem).getChannel().getTitle();
      this.isWatchable = ((ChannelPackshotView) this.packshotItem).getChannel().isWatchable;
      this.resetInfo = ((ChannelPackshotView) this.packshotItem).getChannel().getLogo();
      // Without a ViewModelStoreOwner in the view tree no view model is made, and the
      // next-programme row keeps its inflated layout with no data.
      ViewModelStoreOwner config = ViewTreeViewModelStoreOwner.get(this.packshotItem);
      if (config != null) {
        this.customAction = new ViewModelProvider(config).get(ProgrammeViewModel.class);
        item = this.packshotItem;
        Intrinsics.checkNotNull(item, "");
        LifecycleOwner scope = ViewTreeLifecycleOwner.get(item);
        this.signature = scope;
        if (this.customAction != null && scope != null) {
          // The observer receives this same options list, not a copy, and is bound to the view's
          // lifecycle.
          this.customAction.getProgrammeForChannel(this.channelNumber, TAG)
              .observe(this.signature, new CurrentProgrammeCallback(this, options));
        }
      }
    } else {
      if (this.packshot == null) {
        PackshotView currentItem = this.packshotItem;
        if (currentItem != null) {
          this.packshot = currentItem.getPackshot();
        }
      }

      // Reached when neither the constructor nor the view supplied content.
      if (this.packshot == null) {
        throw new NullPointerException("mPackshotObj is unexpectedly null");
      }

      this.addFavouriteOption(options);
    }

    // Added for every packshot that gets this far, so the menu always has at least this row.
    options.add(new PackshotOnTapMenuHelper.Option(2, VIEW_SYNOPSIS_LABEL, OptionIconView.Icon.INFO));
    if (this.packshotItem instanceof ChannelPackshotView) {
      // Id 6 carries no label or icon because addOptionViews inflates its own layout for it.
      options.add(new PackshotOnTapMenuHelper.Option(6, (String) null, (OptionIconView.Icon) null));
    }

    this.addRemoveFromListOption(options);
    addCancelIfEnabled(options);
    this.addOptionViews(options);
  }

  private static void addCancelIfEnabled(List<Option> options) {
    // isPhone is a boolean resource, so the cancel row appears only on phone configurations.
    if (AppContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
      options.add(new PackshotOnTapMenuHelper.Option(3, CANCEL_LABEL, OptionIconView.Icon.CLOSE));
    }
  }

  private void addRemoveFromListOption(List<Option> options) {
    Content currentPackshot = this.packshot;
    // The instanceof check also rules out null, which happens for channel packshots whose content
    // was never read.
    if (currentPackshot instanceof Content) {
      // Only items flagged as coming from the CW carousel get a remove row.
      if (currentPackshot.mIsFromCWCarousel) {
        options.add(new PackshotOnTapMenuHelper.Option(7, REMOVE_FROM_LIST_LABEL, OptionIconView.Icon.DELETE));
      }
    }
  }

  private void addFavouriteOption(List<Option> options) {
    // Non-playable content gets no favourite row. Otherwise the label and icon follow whether
    // Favourites already holds the id; a held id gives Remove favourite with the full icon.
    if (this.packshot.isPlayable()) {
      if (Favourites.contains(this.packshot.getId())) {
        options.add(new PackshotOnTapMenuHelper.Option(1, REMOVE_FAVOURITE_LABEL, OptionIconView.Icon.FAVOURITE_FULL));
      } else {
        options.add(new PackshotOnTapMenuHelper.Option(1, ADD_FAVOURITE_LABEL, OptionIconView.Icon.FAVOURITE_EMPTY));
      }
    }

  }

  /**
   * Adds record series (id 5) only when the programme's mRecord map exists and has a series key; a
   * null map, or one without that key, adds nothing.
   */
  static void addRecordSeries(List<Option> options, Programme programme) {
    Map<String, String> records = programme.mRecord;
    if (records != null) {
      if (records.containsKey("series")) {
        options.add(new PackshotOnTapMenuHelper.Option(5, RECORD_SERIES_LABEL, OptionIconView.Icon.RECORD_SERIES));
      }
    }
  }

  // Option ids: 1 favourite, 2 synopsis, 3 cancel, 5 record series, 6 next programme, 7 remove from list.
  void addOptionViews(List<Option> options) {
    for (int index = 0; index < options.size(); ++index) {
      PackshotOnTapMenuHelper.Option option = options.get(index);
      boolean isLast;
      // Marks the final row, for example index 3 of 4 options, so that its separator can be hidden
      // on non-phone layouts.
      if (index == options.size() - 1) {
        isLast = true;
      } else {
        isLast = false;
      }

      Context context = AppContextHolder.getInstance().getContext();
      ViewGroup optionView;
      switch (option.id) {
        case 3:
          optionView = new LinearLayout(context);
          // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the height of the
          // text. The same params object is reused for the text view.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
          params.gravity = Gravity.CENTER;
          optionView.setLayoutParams(params);
          TextView cancelText = new TextView(context);
          TextStyles.applyDefault(cancelText);
          cancelText.setLayoutParams(params);
          // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
          cancelText.setTextColor(-1);
          // Unit 0 is COMPLEX_UNIT_PX, so TEXT_SIZE, already in pixels, is applied without further
          // scaling.
          cancelText.setTextSize(0, (float) TEXT_SIZE);
          cancelText.setText(option.label);
          int padding = ITEM_PADDING;
          cancelText.setPadding(0, padding, 0, padding);
          cancelText.setGravity(Gravity.CENTER);
          optionView.addView(cancelText);
          break;
        case 6:
          optionView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.packshot_menu_next_option, (ViewGroup) null);
          // On non-phones this row never shows its separator, whatever its position.
          if (!AppContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.isPhone)) {
            optionView.findViewById(com.bt.tve.otg.R.id.separator).setVisibility(View.GONE);
          }

          TextView nextTitleView = (TextView) optionView.findViewById(R.id.packshot_menu_next_title);
          TextView nextTimeView = (TextView) optionView.findViewById(R.id.packshot_menu_next_time);
          // Without a view model or a lifecycle owner, the row keeps its inflated defaults.
          if (this.customAction != null) {
            if (this.signature != null) {
              ViewGroup nextView = optionView;
              this.customAction.getNextProgrammeForChannel(this.channelNumber, TAG + " - buildOnNextOptionUI")
                  .observe(this.signature, programme -> {
                    // When there is no next programme, the info block is hidden and the none
                    // message is shown instead.
                    if (programme == null) {
                      nextView.findViewById(R.id.packshot_menu_next_info).setVisibility(View.GONE);
                      nextView.findViewById(R.id.packshot_menu_next_none).setVisibility(View.VISIBLE);
                      return;
                    }
                    nextTitleView.setText(programme.mTitle);
                    Date start = programme.mStart;
                    Date end = programme.mEnd;
                    String timeRange;
                    // A time range is formatted only when both ends exist and the flag is unset.
                    // Otherwise the programme is marked mNoTimeRange, so later emissions of the
                    // same object go straight to an empty time.
                    if (!programme.mNoTimeRange && start != null && end != null) {
                      timeRange = DateUtil.formatTimeRange(start, end, DateUtil.DateFormat.TIME_RANGE);
                    } else {
                      programme.mNoTimeRange = true;
                      timeRange = "";
                    }
                    nextTimeView.setText(timeRange);
                  });
            }
          }
          break;
        default:
          PackshotOnTapMenuHelper.ViewHolder holder = new PackshotOnTapMenuHelper.ViewHolder();
          optionView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.packshot_menu_option, (ViewGroup) null);
          OptionIconView iconView = (OptionIconView) optionView.findViewById(R.id.packshot_menu_option_icon);
          TextView labelView = (TextView) optionView.findViewById(R.id.packshot_menu_option_label);
          iconView.setIcon(option.icon);
          labelView.setText(option.label);
          // Non-phone layouts drop the separator only below the last row.
          if (!AppContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.isPhone) && isLast) {
            optionView.findViewById(com.bt.tve.otg.R.id.separator).setVisibility(View.GONE);
          }
          holder.iconView = iconView;
          optionView.setTag(holder);
          // These view ids let onOptionSelected find the record rows in container through
          // findViewById; other rows get no id.
          if (option.id == 1) {
            optionView.setId(R.id.packshot_menu_favourite);
          } else if (option.id == 4) {
            optionView.setId(R.id.packshot_menu_record_episode);
          } else if (option.id == 5) {
            optionView.setId(R.id.packshot_menu_record_series);
          } else if (option.id == 7) {
            optionView.setId(R.id.packshot_menu_remove_from_list);
          }
      }

      // Every row, including next programme and cancel, sends its clicks through an
      // OptionClickListener holding its Option.
      optionView.setOnClickListener(new OptionClickListener(this, option));
      // Rows are appended to container in list order.
      this.container.addView(optionView);
    }

  }

  /**
   * selected is true for record series and false for record episode; the dialog's listener
   * receives it together with the row view.
   */
  final void showConfirmation(View view, boolean selected) {
    // The holder's context is cast to Activity; a null context skips the dialog and leaves the
    // menu open.
    Activity activity = (Activity) AppContextHolder.getInstance().getContext();
    if (activity != null) {
      ConfirmationDialog.Companion companion = ConfirmationDialog.Companion;
      ConfirmationDialog.Companion.show(activity, R.string.setting_has_setup_whole_series, new ConfirmationListener(this, view, selected));
    }
  }

  /**
   * A row's tap (its OptionClickListener): favourite sends the change of the packshot's favourite,
   * synopsis opens a channel's programme overlay or the packshot's own tap, the record rows ask
   * first (showConfirmation, whose answer closes the menu), remove from list runs the screen's
   * action; every other row only closes the menu.
   */
  @Override
  public final void onOptionSelected(OptionSet.Option selected) {
    Option option = (Option) selected;
    switch (option.id) {
      case 1:
        // The tracker snapshot is built from the favourite state read at tap time, plus the
        // packshot's id and content type, and runs on the default executor.
        Analytics.track(AnalyticsEvent.POPOVER_FAVOURITE, this.source);
        new TrackerStateSnapshot(FavouritesManager.isFavourite(this.packshot.getId()), this.packshot.getId(),
            this.packshot.contentType, true).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        break;
      case 2:
        if (this.packshotItem instanceof ChannelPackshotView) {
          // The channel synopsis uses the values stored by buildOptions; the returned fragment is
          // not kept here.
          EpgOverlayDialogFragment.newInstance(this.title, this.channelNumber, this.resetInfo, this.isWatchable);
        } else if (this.packshotItem != null) {
          // Non-channel views replay their own click.
          this.packshotItem.performClick();
        }
        break;
      case 4:
        showConfirmation(this.container.findViewById(R.id.packshot_menu_record_episode), false);
        return;
      case 5:
        showConfirmation(this.container.findViewById(R.id.packshot_menu_record_series), true);
        return;
      case 7:
        // packshotItem is null when the helper was built from content.
        this.action.onMenuAction(this.packshotItem);
        break;
      default:
        break;
    }
    this.listener.onDone();
  }

  static {
    // Runs when the class loads, so AppContextHolder must already hold a context; both dimensions
    // are read once, in pixels.
    TAG = "PackshotOnTapMenuHelper";
    Resources resources = AppContextHolder.getInstance().getContext().getResources();
    ADD_FAVOURITE_LABEL = "Add favourite";
    REMOVE_FAVOURITE_LABEL = "Remove favourite";
    RECORD_EPISODE_LABEL = "Record episode";
    RECORD_SERIES_LABEL = "Record series";
    VIEW_SYNOPSIS_LABEL = "View synopsis";
    REMOVE_FROM_LIST_LABEL = "Remove From List";
    CANCEL_LABEL = "Cancel";
    ITEM_PADDING = resources.getDimensionPixelSize(R.dimen.menu_grid_spacing_large);
    TEXT_SIZE = resources.getDimensionPixelSize(R.dimen.error_panel_fullscreen_text);
  }

  public interface Callback {
    void onDone();
  }

  static final class ViewHolder {
    /**
     * The row's icon view, reachable through the tag set on the row.
     */
    OptionIconView iconView;

    private ViewHolder() {
    }
  }

  /**
   * One menu entry. Its id picks the row layout, the view id and the tap behaviour; label and icon
   * may be null for rows that ignore them.
   */
  static final class Option extends OptionSet.Option {
    final int id;
    final String label;
    final OptionIconView.Icon icon;

    Option(int id, String label, OptionIconView.Icon icon) {
      this.id = id;
      this.label = label;
      this.icon = icon;
    }
  }
}

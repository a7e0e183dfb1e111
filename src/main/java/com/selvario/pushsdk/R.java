package com.selvario.pushsdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int white = 0x7f0603e6;
  }

  public static final class dimen {
    private dimen() {}

    public static final int arrow_size_large = 0x7f07006b;

    public static final int padding_layout_medium = 0x7f070631;

    public static final int padding_layout_small = 0x7f070632;
  }

  public static final class drawable {
    private drawable() {}

    public static final int amp_image_five = 0x7f08009f;

    public static final int amp_image_four = 0x7f0800a0;

    public static final int amp_image_one = 0x7f0800a1;

    public static final int amp_image_three = 0x7f0800a2;

    public static final int amp_image_two = 0x7f0800a3;

    public static final int ateme = 0x7f0800c8;

    public static final int empty_tall_divider = 0x7f08012e;

    public static final int highlights_banner = 0x7f0801a2;

    public static final int houston_dynamos_goal = 0x7f0801a3;

    public static final int houstondynamos_goal_banner = 0x7f0801a4;

    public static final int ic_notification = 0x7f08022e;

    public static final int ic_pps_ic_close_icon = 0x7f08023d;

    public static final int kit_launch_banner = 0x7f0802a4;

    public static final int lineup_xi_banner = 0x7f0802a6;

    public static final int pps_arrow_left = 0x7f080318;

    public static final int pps_arrow_right = 0x7f080319;

    public static final int pps_button_background = 0x7f08031a;

    public static final int pps_ic_close_black_32dp = 0x7f08031b;

    public static final int selvario_image = 0x7f08031c;

    public static final int six_floor_image = 0x7f080394;
  }

  public static final class id {
    private id() {}

    public static final int banner_view = 0x7f0a010f;

    public static final int carouselCollapsedView = 0x7f0a0168;

    public static final int carouselImageView = 0x7f0a0169;

    public static final int close = 0x7f0a01c6;

    public static final int close_button = 0x7f0a01ca;

    public static final int close_button_carousel = 0x7f0a01cb;

    public static final int exoplayerView = 0x7f0a029d;

    public static final int fragment_container_view = 0x7f0a03d3;

    public static final int frameLayoutModal = 0x7f0a03d7;

    public static final int fullScreen = 0x7f0a0433;

    public static final int image = 0x7f0a04b1;

    public static final int image_push = 0x7f0a04b5;

    public static final int layout = 0x7f0a057d;

    public static final int leftButton = 0x7f0a0585;

    public static final int modalCloseBtn = 0x7f0a064f;

    public static final int modal_webView = 0x7f0a0650;

    public static final int notification_message = 0x7f0a0697;

    public static final int notification_title = 0x7f0a0698;

    public static final int on_video_finish_button = 0x7f0a06a9;

    public static final int pager = 0x7f0a0703;

    public static final int rich_image = 0x7f0a0784;

    public static final int rightButton = 0x7f0a0786;

    public static final int rootLayout = 0x7f0a07fd;

    public static final int timedButtons = 0x7f0a092e;

    public static final int video_completion_buttons_container = 0x7f0a0b92;

    public static final int webLayout = 0x7f0a0bc1;

    public static final int webView = 0x7f0a0bc2;

    public static final int webview_close_button = 0x7f0a0bc4;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_pushsdk = 0x7f0d001e;

    public static final int notification_slider_image = 0x7f0d019e;

    public static final int push_sdk_in_app_layout_bottom = 0x7f0d01e2;

    public static final int push_sdk_in_app_layout_top = 0x7f0d01e3;

    public static final int pushsdk_carousel_activity = 0x7f0d01e4;

    public static final int pushsdk_carousel_view = 0x7f0d01e5;

    public static final int pushsdk_collapsed_carousel_view = 0x7f0d01e6;

    public static final int pushsdk_in_app_layout = 0x7f0d01e7;

    public static final int pushsdk_item_carousel_image = 0x7f0d01e8;

    public static final int pushsdk_poll_activity = 0x7f0d01e9;

    public static final int pushsdk_video_activity = 0x7f0d01ea;

    public static final int pushsdk_view_notifcation_rich_image = 0x7f0d01eb;

    public static final int pushsdk_view_notification_rich_small = 0x7f0d01ec;

    public static final int pushsdk_view_notiifcation_banner = 0x7f0d01ed;
  }

  public static final class raw {
    private raw() {}

    public static final int houston_dynamo_starting_xi_main = 0x7f120004;

    public static final int houstondynamos_goal = 0x7f120005;

    public static final int kit_launch = 0x7f120006;
  }

  public static final class string {
    private string() {}

    public static final int btnClose = 0x7f1300fd;

    public static final int btnLeft = 0x7f1300fe;

    public static final int btnRight = 0x7f1300ff;

    public static final int check_network_connection = 0x7f130126;

    public static final int close = 0x7f130131;

    public static final int failed = 0x7f130231;

    public static final int location_required_error = 0x7f1303b7;

    public static final int success = 0x7f130612;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_NoActionBar = 0x7f14000d;

    public static final int Theme_AppCompat_Translucent = 0x7f140318;

    public static final int Theme_AppCompat_Translucent50 = 0x7f14031a;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 0x7f160008;
  }
}

/*
 * Maps each drawable resource name to a fixed integer ID, so code can pass a name such as
 * R$drawable.loading to Android resource APIs instead of a raw number. The class has no methods
 * and no mutable state, and it needs no call order. The 376 IDs run without gaps from 2130837504
 * to 2130837879, each one higher than the field before it. The entry index of any field is
 * therefore its value minus 2130837504. All fields are compile-time constants, so any class that
 * reads one has the number copied into its own bytecode and must be recompiled whenever this table
 * changes.
 */
package com.caldelor.ylk;

/**
 * Final, with only static fields, so it is never subclassed and holds no instance data. The dollar
 * sign is a legal identifier character and is part of the name that callers write. Nothing here
 * checks that values are unique; uniqueness comes only from the consecutive numbering below.
 */
public final class R$drawable {
  /**
   * Sets the base of the run. 2130837504 is 0x7F020000 in hex. Under the platform's resource ID
   * layout, the top byte 0x7F marks the application package, the next byte is the resource type
   * this class groups, and the low 16 bits are the entry index, which is 0 here. Every later field
   * keeps the same upper 16 bits and raises only the index.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  
  /**
   * One above the previous field: 2130837505 is entry 1. These numbers mean something only within
   * this build's resource table. A value saved to disk or sent elsewhere and read back by a
   * different build may resolve to another drawable, or make the resource lookup throw
   * Resources.NotFoundException.
   */
  public static final int abc_btn_borderless_material = 2130837505;
  
  public static final int abc_btn_check_material = 2130837506;
  
  /**
   * The 000 and 015 variants sit on adjacent IDs, 2130837507 and 2130837508. This is because the
   * names sort next to each other, not because of any link the code declares. Adding a name that
   * sorts between them would separate the two numbers.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  
  public static final int abc_btn_default_mtrl_shape = 2130837509;
  
  public static final int abc_btn_radio_material = 2130837510;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  
  /**
   * The 00001 and 00012 variants get 2130837515 and 2130837516. Their suffixes are compared as
   * characters, not as numbers, which is how they land in this order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  
  public static final int abc_cab_background_internal_bg = 2130837517;
  
  public static final int abc_cab_background_top_material = 2130837518;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  
  /**
   * In the dark/light pairs shown here, the dark name sorts first and so takes the lower value.
   * Here 2130837520 is dark and 2130837521 is light, a difference of one.
   */
  public static final int abc_dialog_material_background_dark = 2130837520;
  
  public static final int abc_dialog_material_background_light = 2130837521;
  
  public static final int abc_edit_text_material = 2130837522;
  
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  
  public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  
  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  
  public static final int abc_item_background_holo_dark = 2130837535;
  
  public static final int abc_item_background_holo_light = 2130837536;
  
  public static final int abc_list_divider_mtrl_alpha = 2130837537;
  
  public static final int abc_list_focused_holo = 2130837538;
  
  public static final int abc_list_longpressed_holo = 2130837539;
  
  public static final int abc_list_pressed_holo_dark = 2130837540;
  
  public static final int abc_list_pressed_holo_light = 2130837541;
  
  /**
   * Long names cost nothing at run time; callers get only the int. The two transition entries are
   * 2130837542 and 2130837543, at indexes 38 and 39.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  
  public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  
  public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  
  public static final int abc_list_selector_disabled_holo_light = 2130837545;
  
  public static final int abc_list_selector_holo_dark = 2130837546;
  
  public static final int abc_list_selector_holo_light = 2130837547;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  
  public static final int abc_popup_background_mtrl_mult = 2130837549;
  
  public static final int abc_ratingbar_full_material = 2130837550;
  
  public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  
  public static final int abc_spinner_textfield_background_material = 2130837552;
  
  public static final int abc_switch_thumb_material = 2130837553;
  
  public static final int abc_switch_track_mtrl_alpha = 2130837554;
  
  public static final int abc_tab_indicator_material = 2130837555;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  
  public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  
  public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  
  public static final int abc_textfield_search_material = 2130837562;
  
  /**
   * Entry 59, from 2130837563 minus 2130837504. The name must be used exactly as spelled; a
   * reference using any other spelling does not compile.
   */
  public static final int ad_defaul_pac = 2130837563;
  
  /**
   * Follows ad_defaul_pac because an underscore sorts before any lowercase letter. So "ad_"
   * precedes "add", which places 2130837563 right before 2130837564.
   */
  public static final int add_address = 2130837564;
  
  public static final int app_head_root_selector = 2130837565;
  
  public static final int app_uninstall_fragment_selector = 2130837566;
  
  public static final int bar_bg = 2130837567;
  
  public static final int base_tabpager_indicator_selected = 2130837568;
  
  public static final int bg_btn_collection = 2130837569;
  
  public static final int bg_goods_search_textview = 2130837570;
  
  public static final int bg_guide_one = 2130837571;
  
  public static final int bg_guide_three = 2130837572;
  
  public static final int bg_guide_two = 2130837573;
  
  public static final int bg_spinner_black_loading = 2130837574;
  
  public static final int brand_bg = 2130837575;
  
  public static final int btn_back_nor = 2130837576;
  
  public static final int btn_clear = 2130837577;
  
  public static final int btn_comment_pre = 2130837578;
  
  public static final int btn_comment_sel = 2130837579;
  
  public static final int btn_connect_relink = 2130837580;
  
  /**
   * The base name and its normal and pressed forms are three separate IDs, 2130837580 to
   * 2130837582. Passing one of the state-specific values where the base one is expected still
   * compiles and loads a drawable; the compiler cannot tell them apart.
   */
  public static final int btn_connect_relink_normal = 2130837581;
  
  public static final int btn_connect_relink_pressed = 2130837582;
  
  public static final int btn_discover_install = 2130837583;
  
  public static final int btn_discover_install_white = 2130837584;
  
  public static final int btn_pull_down = 2130837585;
  
  public static final int btn_root_close = 2130837586;
  
  public static final int btn_root_open = 2130837587;
  
  public static final int btn_share = 2130837588;
  
  public static final int btn_start = 2130837589;
  
  public static final int btn_uploading_bg = 2130837590;
  
  public static final int cbox_common_normal = 2130837591;
  
  public static final int cbox_common_pressed = 2130837592;
  
  /**
   * Distinct from ssdk_oks_classic_platform_corners_bg (2130837718) even though the name ends the
   * same way. Choosing the wrong one of the two compiles without any warning.
   */
  public static final int classic_platform_corners_bg = 2130837593;
  
  public static final int comment_bg_edittext = 2130837594;
  
  public static final int comment_ic_volid = 2130837595;
  
  public static final int default_ptr_flip = 2130837596;
  
  public static final int default_ptr_rotate = 2130837597;
  
  public static final int detail_bg = 2130837598;
  
  public static final int detail_bg_screenshot = 2130837599;
  
  public static final int detail_ic_star = 2130837600;
  
  public static final int detail_ic_star_none = 2130837601;
  
  public static final int discover_btn_install_nor = 2130837602;
  
  public static final int discover_btn_install_press = 2130837603;
  
  public static final int discover_btn_install_white_normal = 2130837604;
  
  public static final int discover_btn_install_white_press = 2130837605;
  
  public static final int discover_cbox_uninstall_selector = 2130837606;
  
  public static final int discover_cbox_uninstall_system_selector = 2130837607;
  
  public static final int download_ic = 2130837608;
  
  /**
   * Likewise separate from ssdk_oks_edittext_back, which is 2130837719. The two are 110 apart
   * because their names sort into different regions of the table.
   */
  public static final int edittext_back = 2130837609;
  
  public static final int feature_point = 2130837610;
  
  public static final int feature_point_cur = 2130837611;
  
  public static final int home_btn_delete_history = 2130837612;
  
  public static final int home_btn_grey_more = 2130837613;
  
  public static final int home_btn_search = 2130837614;
  
  public static final int home_ic_dai = 2130837615;
  
  /**
   * The nor and sel names for the same icon sort next to each other and differ by one: 2130837616
   * and 2130837617. The same holds for the intellectual, pad and phone pairs below.
   */
  public static final int home_ic_drive_nor = 2130837616;
  
  public static final int home_ic_drive_sel = 2130837617;
  
  public static final int home_ic_intellectual_nor = 2130837618;
  
  public static final int home_ic_intellectual_sel = 2130837619;
  
  public static final int home_ic_nav = 2130837620;
  
  public static final int home_ic_pad_nor = 2130837621;
  
  public static final int home_ic_pad_sel = 2130837622;
  
  public static final int home_ic_phone_nor = 2130837623;
  
  public static final int home_ic_phone_sel = 2130837624;
  
  public static final int home_input_search = 2130837625;
  
  public static final int home_input_shop = 2130837626;
  
  public static final int home_list_back = 2130837627;
  
  public static final int home_search = 2130837628;
  
  public static final int home_separator = 2130837629;
  
  public static final int home_tab_location = 2130837630;
  
  public static final int home_tab_message = 2130837631;
  
  public static final int home_tool_search_bg = 2130837632;
  
  public static final int ic_allow_download = 2130837633;
  
  public static final int ic_attention = 2130837634;
  
  /**
   * The normal and pressed pairs follow the same pattern. Here 2130837635 is normal and 2130837636
   * is pressed, and the discovery, member and ushop pairs work the same way.
   */
  public static final int ic_cart_normal = 2130837635;
  
  public static final int ic_cart_pressed = 2130837636;
  
  public static final int ic_collection = 2130837637;
  
  public static final int ic_common_goto = 2130837638;
  
  public static final int ic_default_address = 2130837639;
  
  public static final int ic_default_photo = 2130837640;
  
  public static final int ic_discovery_normal = 2130837641;
  
  public static final int ic_discovery_pressed = 2130837642;
  
  public static final int ic_fogetpassword = 2130837643;
  
  public static final int ic_goods_filter = 2130837644;
  
  public static final int ic_look_password = 2130837645;
  
  public static final int ic_member_normal = 2130837646;
  
  public static final int ic_member_pressed = 2130837647;
  
  public static final int ic_no_data = 2130837648;
  
  public static final int ic_public_no_network = 2130837649;
  
  public static final int ic_root_icon = 2130837650;
  
  public static final int ic_sex_choose = 2130837651;
  
  public static final int ic_toolbar_cart = 2130837652;
  
  public static final int ic_unlook_password = 2130837653;
  
  public static final int ic_user_about_us = 2130837654;
  
  public static final int ic_user_attention = 2130837655;
  
  public static final int ic_user_feedback = 2130837656;
  
  public static final int ic_user_help = 2130837657;
  
  public static final int ic_user_order = 2130837658;
  
  public static final int ic_ushop_normal = 2130837659;
  
  public static final int ic_ushop_pressed = 2130837660;
  
  /**
   * Precedes iconfont_jinggaoxiankuang because "icon_" sorts below "iconf". The two values are
   * 2130837661 and 2130837662.
   */
  public static final int icon_click_location = 2130837661;
  
  public static final int iconfont_jinggaoxiankuang = 2130837662;
  
  public static final int indicator_arrow = 2130837663;
  
  public static final int indicator_bg_bottom = 2130837664;
  
  public static final int indicator_bg_top = 2130837665;
  
  public static final int iv_one_key_install = 2130837666;
  
  public static final int iv_one_key_uninstall = 2130837667;
  
  public static final int listview_diliver_line = 2130837668;
  
  public static final int loading = 2130837669;
  
  /**
   * login_btn_fast_sel and login_btn_fast_select are two different fields, 2130837671 and
   * 2130837672. login_btn_sel and login_btn_select below follow the same pattern. Confusing the
   * two names still compiles and yields a valid ID.
   */
  public static final int login_btn_fast_pre = 2130837670;
  
  public static final int login_btn_fast_sel = 2130837671;
  
  public static final int login_btn_fast_select = 2130837672;
  
  public static final int login_btn_nor = 2130837673;
  
  public static final int login_btn_pre = 2130837674;
  
  public static final int login_btn_sel = 2130837675;
  
  public static final int login_btn_select = 2130837676;
  
  public static final int login_input_setting = 2130837677;
  
  /**
   * These logo_ fields are separate from the ssdk_oks_logo_ and ssdk_oks_skyblue_logo_ fields that
   * share a suffix. For example, logo_qq is 2130837678 while ssdk_oks_logo_qq is 2130837745.
   */
  public static final int logo_qq = 2130837678;
  
  public static final int logo_qzone = 2130837679;
  
  public static final int logo_sinaweibo = 2130837680;
  
  public static final int logo_tencentweibo = 2130837681;
  
  public static final int logo_wechat = 2130837682;
  
  public static final int logo_wechatmoments = 2130837683;
  
  public static final int message_ic_store = 2130837684;
  
  public static final int message_noti_new = 2130837685;
  
  public static final int message_noti_open = 2130837686;
  
  public static final int moren = 2130837687;
  
  public static final int my_ic_camera = 2130837688;
  
  public static final int nav_back = 2130837689;
  
  public static final int nav_download = 2130837690;
  
  public static final int nav_icon = 2130837691;
  
  public static final int nav_tanchu = 2130837692;
  
  public static final int news_bg = 2130837693;
  
  public static final int progress_black = 2130837694;
  
  public static final int ratingbar_select_drawable = 2130837695;
  
  /**
   * The eight refresh_loading frames take 2130837696 through 2130837703, so frame n has the value
   * 2130837695 + n. For example, frame 5 gives 2130837700. That arithmetic holds only while no
   * other name sorts between the frames, and a name like refresh_loading_10 would.
   */
  public static final int refresh_loading_1 = 2130837696;
  
  public static final int refresh_loading_2 = 2130837697;
  
  public static final int refresh_loading_3 = 2130837698;
  
  public static final int refresh_loading_4 = 2130837699;
  
  public static final int refresh_loading_5 = 2130837700;
  
  public static final int refresh_loading_6 = 2130837701;
  
  public static final int refresh_loading_7 = 2130837702;
  
  public static final int refresh_loading_8 = 2130837703;
  
  public static final int selector_tabtext = 2130837704;
  
  public static final int setting_btn_more = 2130837705;
  
  public static final int shop_default_pic = 2130837706;
  
  public static final int shop_detail_cellphone = 2130837707;
  
  public static final int shop_detail_phone = 2130837708;
  
  public static final int shop_detail_qq = 2130837709;
  
  /**
   * The ssdk_ block starts here at 2130837710, entry 206, and runs through ssdk_title_div at
   * 2130837864, entry 360.
   */
  public static final int ssdk_auth_title_back = 2130837710;
  
  public static final int ssdk_back_arr = 2130837711;
  
  public static final int ssdk_logo = 2130837712;
  
  public static final int ssdk_oks_auth_follow_cb_chd = 2130837713;
  
  public static final int ssdk_oks_auth_follow_cb_unc = 2130837714;
  
  public static final int ssdk_oks_auth_title_back = 2130837715;
  
  public static final int ssdk_oks_blue_point = 2130837716;
  
  public static final int ssdk_oks_btn_back_nor = 2130837717;
  
  public static final int ssdk_oks_classic_platform_corners_bg = 2130837718;
  
  public static final int ssdk_oks_edittext_back = 2130837719;
  
  public static final int ssdk_oks_img_cancel = 2130837720;
  
  public static final int ssdk_oks_light_blue_point = 2130837721;
  
  /**
   * The plain logo set runs from 2130837722 to 2130837761, one value per name with no checked
   * variant. Looking up a name by building a string and passing it to Resources.getIdentifier
   * returns 0 when the name is missing, not an exception.
   */
  public static final int ssdk_oks_logo_alipay = 2130837722;
  
  public static final int ssdk_oks_logo_bluetooth = 2130837723;
  
  public static final int ssdk_oks_logo_douban = 2130837724;
  
  public static final int ssdk_oks_logo_dropbox = 2130837725;
  
  public static final int ssdk_oks_logo_email = 2130837726;
  
  public static final int ssdk_oks_logo_evernote = 2130837727;
  
  public static final int ssdk_oks_logo_facebook = 2130837728;
  
  public static final int ssdk_oks_logo_facebookmessenger = 2130837729;
  
  public static final int ssdk_oks_logo_flickr = 2130837730;
  
  public static final int ssdk_oks_logo_foursquare = 2130837731;
  
  public static final int ssdk_oks_logo_googleplus = 2130837732;
  
  public static final int ssdk_oks_logo_instagram = 2130837733;
  
  public static final int ssdk_oks_logo_instapaper = 2130837734;
  
  public static final int ssdk_oks_logo_kaixin = 2130837735;
  
  public static final int ssdk_oks_logo_kakaostory = 2130837736;
  
  public static final int ssdk_oks_logo_kakaotalk = 2130837737;
  
  public static final int ssdk_oks_logo_laiwang = 2130837738;
  
  public static final int ssdk_oks_logo_laiwangmoments = 2130837739;
  
  public static final int ssdk_oks_logo_line = 2130837740;
  
  public static final int ssdk_oks_logo_linkedin = 2130837741;
  
  public static final int ssdk_oks_logo_mingdao = 2130837742;
  
  public static final int ssdk_oks_logo_pinterest = 2130837743;
  
  public static final int ssdk_oks_logo_pocket = 2130837744;
  
  public static final int ssdk_oks_logo_qq = 2130837745;
  
  public static final int ssdk_oks_logo_qzone = 2130837746;
  
  public static final int ssdk_oks_logo_renren = 2130837747;
  
  public static final int ssdk_oks_logo_shortmessage = 2130837748;
  
  public static final int ssdk_oks_logo_sinaweibo = 2130837749;
  
  public static final int ssdk_oks_logo_sohusuishenkan = 2130837750;
  
  public static final int ssdk_oks_logo_tencentweibo = 2130837751;
  
  public static final int ssdk_oks_logo_tumblr = 2130837752;
  
  public static final int ssdk_oks_logo_twitter = 2130837753;
  
  public static final int ssdk_oks_logo_vkontakte = 2130837754;
  
  public static final int ssdk_oks_logo_wechat = 2130837755;
  
  public static final int ssdk_oks_logo_wechatfavorite = 2130837756;
  
  public static final int ssdk_oks_logo_wechatmoments = 2130837757;
  
  public static final int ssdk_oks_logo_whatsapp = 2130837758;
  
  public static final int ssdk_oks_logo_yixin = 2130837759;
  
  public static final int ssdk_oks_logo_yixinmoments = 2130837760;
  
  public static final int ssdk_oks_logo_youdao = 2130837761;
  
  public static final int ssdk_oks_pin = 2130837762;
  
  public static final int ssdk_oks_ptr_ptr = 2130837763;
  
  public static final int ssdk_oks_shake_to_share_back = 2130837764;
  
  public static final int ssdk_oks_skyblue_actionbar_back_btn = 2130837765;
  
  public static final int ssdk_oks_skyblue_actionbar_ok_btn = 2130837766;
  
  public static final int ssdk_oks_skyblue_editpage_bg = 2130837767;
  
  public static final int ssdk_oks_skyblue_editpage_close = 2130837768;
  
  public static final int ssdk_oks_skyblue_editpage_divider = 2130837769;
  
  public static final int ssdk_oks_skyblue_editpage_image_bg = 2130837770;
  
  public static final int ssdk_oks_skyblue_editpage_image_remove = 2130837771;
  
  /**
   * In this block, each logo has a plain and a checked entry. The plain value is always even and
   * the checked value is the next odd number, from 2130837772/2130837773 through
   * 2130837854/2130837855. That gives 84 fields in 42 pairs. The two sets do not have the same
   * names: a few platforms appear in one set and not in the other, and one base name differs
   * between them.
   */
  public static final int ssdk_oks_skyblue_logo_alipayshare = 2130837772;
  
  public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 2130837773;
  
  public static final int ssdk_oks_skyblue_logo_baidutieba = 2130837774;
  
  public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 2130837775;
  
  public static final int ssdk_oks_skyblue_logo_bluetooth = 2130837776;
  
  public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 2130837777;
  
  public static final int ssdk_oks_skyblue_logo_douban = 2130837778;
  
  public static final int ssdk_oks_skyblue_logo_douban_checked = 2130837779;
  
  public static final int ssdk_oks_skyblue_logo_dropbox = 2130837780;
  
  public static final int ssdk_oks_skyblue_logo_dropbox_checked = 2130837781;
  
  public static final int ssdk_oks_skyblue_logo_email = 2130837782;
  
  public static final int ssdk_oks_skyblue_logo_email_checked = 2130837783;
  
  public static final int ssdk_oks_skyblue_logo_evernote = 2130837784;
  
  public static final int ssdk_oks_skyblue_logo_evernote_checked = 2130837785;
  
  public static final int ssdk_oks_skyblue_logo_facebook = 2130837786;
  
  public static final int ssdk_oks_skyblue_logo_facebook_checked = 2130837787;
  
  public static final int ssdk_oks_skyblue_logo_facebookmessenger = 2130837788;
  
  public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 2130837789;
  
  public static final int ssdk_oks_skyblue_logo_flickr = 2130837790;
  
  public static final int ssdk_oks_skyblue_logo_flickr_checked = 2130837791;
  
  public static final int ssdk_oks_skyblue_logo_foursquare = 2130837792;
  
  public static final int ssdk_oks_skyblue_logo_foursquare_checked = 2130837793;
  
  public static final int ssdk_oks_skyblue_logo_googleplus = 2130837794;
  
  public static final int ssdk_oks_skyblue_logo_googleplus_checked = 2130837795;
  
  public static final int ssdk_oks_skyblue_logo_instagram = 2130837796;
  
  public static final int ssdk_oks_skyblue_logo_instagram_checked = 2130837797;
  
  public static final int ssdk_oks_skyblue_logo_instapaper = 2130837798;
  
  public static final int ssdk_oks_skyblue_logo_instapaper_checked = 2130837799;
  
  public static final int ssdk_oks_skyblue_logo_kaixin = 2130837800;
  
  public static final int ssdk_oks_skyblue_logo_kaixin_checked = 2130837801;
  
  public static final int ssdk_oks_skyblue_logo_kakaostory = 2130837802;
  
  public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 2130837803;
  
  public static final int ssdk_oks_skyblue_logo_kakaotalk = 2130837804;
  
  public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 2130837805;
  
  public static final int ssdk_oks_skyblue_logo_laiwangmoments = 2130837806;
  
  public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 2130837807;
  
  public static final int ssdk_oks_skyblue_logo_line = 2130837808;
  
  public static final int ssdk_oks_skyblue_logo_line_checked = 2130837809;
  
  public static final int ssdk_oks_skyblue_logo_linkedin = 2130837810;
  
  public static final int ssdk_oks_skyblue_logo_linkedin_checked = 2130837811;
  
  public static final int ssdk_oks_skyblue_logo_mingdao = 2130837812;
  
  public static final int ssdk_oks_skyblue_logo_mingdao_checked = 2130837813;
  
  public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 2130837814;
  
  public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 2130837815;
  
  public static final int ssdk_oks_skyblue_logo_pinterest = 2130837816;
  
  public static final int ssdk_oks_skyblue_logo_pinterest_checked = 2130837817;
  
  public static final int ssdk_oks_skyblue_logo_pocket = 2130837818;
  
  public static final int ssdk_oks_skyblue_logo_pocket_checked = 2130837819;
  
  public static final int ssdk_oks_skyblue_logo_qq = 2130837820;
  
  public static final int ssdk_oks_skyblue_logo_qq_checked = 2130837821;
  
  public static final int ssdk_oks_skyblue_logo_qzone = 2130837822;
  
  public static final int ssdk_oks_skyblue_logo_qzone_checked = 2130837823;
  
  public static final int ssdk_oks_skyblue_logo_renren = 2130837824;
  
  public static final int ssdk_oks_skyblue_logo_renren_checked = 2130837825;
  
  public static final int ssdk_oks_skyblue_logo_shortmessage = 2130837826;
  
  public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 2130837827;
  
  public static final int ssdk_oks_skyblue_logo_sinaweibo = 2130837828;
  
  public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 2130837829;
  
  public static final int ssdk_oks_skyblue_logo_sohumicroblog = 2130837830;
  
  public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 2130837831;
  
  public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 2130837832;
  
  public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 2130837833;
  
  public static final int ssdk_oks_skyblue_logo_tencentweibo = 2130837834;
  
  public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 2130837835;
  
  public static final int ssdk_oks_skyblue_logo_tumblr = 2130837836;
  
  public static final int ssdk_oks_skyblue_logo_tumblr_checked = 2130837837;
  
  public static final int ssdk_oks_skyblue_logo_twitter = 2130837838;
  
  public static final int ssdk_oks_skyblue_logo_twitter_checked = 2130837839;
  
  public static final int ssdk_oks_skyblue_logo_vkontakte = 2130837840;
  
  public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 2130837841;
  
  public static final int ssdk_oks_skyblue_logo_wechat = 2130837842;
  
  public static final int ssdk_oks_skyblue_logo_wechat_checked = 2130837843;
  
  public static final int ssdk_oks_skyblue_logo_wechatfavorite = 2130837844;
  
  public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 2130837845;
  
  public static final int ssdk_oks_skyblue_logo_wechatmoments = 2130837846;
  
  public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 2130837847;
  
  public static final int ssdk_oks_skyblue_logo_whatsapp = 2130837848;
  
  public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 2130837849;
  
  public static final int ssdk_oks_skyblue_logo_yixin = 2130837850;
  
  public static final int ssdk_oks_skyblue_logo_yixin_checked = 2130837851;
  
  public static final int ssdk_oks_skyblue_logo_yixinmoments = 2130837852;
  
  public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 2130837853;
  
  public static final int ssdk_oks_skyblue_logo_youdao = 2130837854;
  
  public static final int ssdk_oks_skyblue_logo_youdao_checked = 2130837855;
  
  /**
   * These platform_ entries follow the logo pairs and continue the run from 2130837856 to
   * 2130837860. The platform_checked_disabled name sorts right after platform_checked because it
   * extends that name.
   */
  public static final int ssdk_oks_skyblue_platform_checked = 2130837856;
  
  public static final int ssdk_oks_skyblue_platform_checked_disabled = 2130837857;
  
  public static final int ssdk_oks_skyblue_platform_list_item = 2130837858;
  
  public static final int ssdk_oks_skyblue_platform_list_item_selected = 2130837859;
  
  public static final int ssdk_oks_skyblue_platform_list_selector = 2130837860;
  
  public static final int ssdk_oks_title_back = 2130837861;
  
  public static final int ssdk_oks_title_shadow = 2130837862;
  
  public static final int ssdk_oks_yaoyiyao = 2130837863;
  
  public static final int ssdk_title_div = 2130837864;
  
  /**
   * Separate from abc_tab_indicator_material (2130837555), abc_tab_indicator_mtrl_alpha
   * (2130837556) and vpi__tab_indicator (2130837872). All share the words "tab_indicator" but each
   * has its own value.
   */
  public static final int tab_indicator = 2130837865;
  
  public static final int title_back = 2130837866;
  
  public static final int toolbar_save = 2130837867;
  
  public static final int uninstall_ic = 2130837868;
  
  public static final int uninstall_progress_blue = 2130837869;
  
  public static final int uninstall_progress_grey = 2130837870;
  
  public static final int uninstall_progressbar_loading = 2130837871;
  
  /**
   * The double underscore is part of the identifier and must be written in full. These seven
   * entries take 2130837872 through 2130837878, entries 368 to 374.
   */
  public static final int vpi__tab_indicator = 2130837872;
  
  public static final int vpi__tab_selected_focused_holo = 2130837873;
  
  public static final int vpi__tab_selected_holo = 2130837874;
  
  public static final int vpi__tab_selected_pressed_holo = 2130837875;
  
  public static final int vpi__tab_unselected_focused_holo = 2130837876;
  
  public static final int vpi__tab_unselected_holo = 2130837877;
  
  public static final int vpi__tab_unselected_pressed_holo = 2130837878;
  
  /**
   * The last value, 2130837879, is 0x7F020177, entry 375. Its name does not sort after vpi__, so
   * this field breaks the name order even though it keeps the numeric run. None of the 376 values
   * is 0, which the platform treats as "no resource", so a 0 ID from a failed lookup never matches
   * any field here.
   */
  public static final int notification_template_icon_bg = 2130837879;
}

package com.draleto.fastnotepad;

public final class R {
    public static final class array {
        public static final int context_menu_note_check_off=0x7f060000;
        public static final int context_menu_note_check_on=0x7f060001;
        public static final int interface_items=0x7f060002;
        public static final int interface_items_value=0x7f060003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int action_about=0x7f020000;
        public static final int action_help=0x7f020001;
        public static final int action_search=0x7f020002;
        public static final int alerts_and_states_error=0x7f020003;
        public static final int alerts_and_states_warning=0x7f020004;
        public static final int av_make_available_offline=0x7f020005;
        public static final int checked_false=0x7f020006;
        public static final int checked_true=0x7f020007;
        public static final int collections_view_as_list=0x7f020008;
        public static final int content_edit=0x7f020009;
        public static final int content_email=0x7f02000a;
        public static final int content_paste=0x7f02000b;
        public static final int content_save=0x7f02000c;
        public static final int custom_checkbox_selector=0x7f02000d;
        public static final int device_access_alarms=0x7f02000e;
        public static final int device_access_call=0x7f02000f;
        public static final int device_access_time=0x7f020010;
        public static final int ic_action_search=0x7f020011;
        public static final int ic_add=0x7f020012;
        public static final int ic_clear=0x7f020013;
        public static final int ic_content_discard=0x7f020014;
        public static final int ic_content_save=0x7f020015;
        public static final int ic_edit=0x7f020016;
        public static final int ic_exit=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int ic_notification=0x7f020019;
        public static final int ic_remove=0x7f02001a;
        public static final int ic_remove2=0x7f02001b;
        public static final int ic_settings=0x7f02001c;
        public static final int location_place=0x7f02001d;
        public static final int rating_favorite=0x7f02001e;
        public static final int rating_important=0x7f02001f;
        public static final int social_share=0x7f020020;
    }
    public static final class id {
        public static final int buttonNote_Cancel=0x7f090003;
        public static final int buttonNote_Ok=0x7f090004;
        public static final int chbNotification=0x7f090006;
        public static final int context_menu_edit=0x7f09000b;
        public static final int context_menu_notification=0x7f09000d;
        public static final int context_menu_remove=0x7f09000c;
        public static final int gridview=0x7f090005;
        public static final int img_button_ChoiceIcon=0x7f090001;
        public static final int menu_add=0x7f09000e;
        public static final int menu_clear=0x7f090012;
        public static final int menu_exit=0x7f090010;
        public static final int menu_remove=0x7f090013;
        public static final int menu_save=0x7f090011;
        public static final int menu_settings=0x7f09000f;
        public static final int teNoteText=0x7f090002;
        public static final int teNoteTitle=0x7f090000;
        public static final int tvDate=0x7f090009;
        public static final int tvText=0x7f090008;
        public static final int tvTitle=0x7f090007;
        public static final int update=0x7f09000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_note=0x7f030001;
        public static final int dialog_choice_icon=0x7f030002;
        public static final int list_notes=0x7f030003;
        public static final int widget_layout=0x7f030004;
    }
    public static final class menu {
        public static final int context_menu_note=0x7f080000;
        public static final int menu_main=0x7f080001;
        public static final int menu_note_add=0x7f080002;
        public static final int menu_note_edit=0x7f080003;
    }
    public static final class string {
        public static final int add=0x7f050005;
        public static final int app_name=0x7f050000;
        public static final int cancel=0x7f050008;
        public static final int choose_an_action=0x7f050023;
        public static final int choose_icon=0x7f050024;
        public static final int choose_interface=0x7f050026;
        public static final int choose_interface_title=0x7f050025;
        public static final int context_menu_edit=0x7f050012;
        public static final int context_menu_notification=0x7f050014;
        public static final int context_menu_remove=0x7f050013;
        public static final int create_notification=0x7f050015;
        public static final int create_notification_1=0x7f050016;
        public static final int exit=0x7f05000a;
        public static final int image_description=0x7f050010;
        public static final int input_text=0x7f05000f;
        public static final int input_title=0x7f05000e;
        public static final int menu_add=0x7f050001;
        public static final int menu_clear=0x7f050004;
        public static final int menu_remove=0x7f050011;
        public static final int menu_save=0x7f050003;
        public static final int menu_settings=0x7f050002;
        public static final int new_functions=0x7f050028;
        public static final int new_functions_title=0x7f050027;
        public static final int notif_in_status_bar=0x7f05000b;
        public static final int notif_in_status_bat_text=0x7f05000d;
        public static final int notif_in_status_bat_title=0x7f05000c;
        public static final int ok=0x7f050009;
        public static final int remove=0x7f050007;
        public static final int save=0x7f050006;
        public static final int settings_auto_add_note_in_sb=0x7f050020;
        public static final int settings_auto_add_note_in_sb_title=0x7f05001f;
        public static final int settings_category_about=0x7f050017;
        public static final int settings_category_about_autor=0x7f05001b;
        public static final int settings_category_about_autor_title=0x7f05001a;
        public static final int settings_category_about_version=0x7f050019;
        public static final int settings_category_about_version_title=0x7f050018;
        public static final int settings_category_settings=0x7f05001c;
        public static final int settings_fast_notif_create=0x7f05001e;
        public static final int settings_fast_notif_create_title=0x7f05001d;
        public static final int settings_show_checkbox_in_notes=0x7f050022;
        public static final int settings_show_checkbox_in_notes_title=0x7f050021;
        public static final int shortcut_name=0x7f05002a;
        public static final int shortcut_title=0x7f050029;
    }
    public static final class style {
        public static final int AppTheme_Dark=0x7f070001;
        public static final int AppTheme_Light=0x7f070000;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int widget=0x7f040001;
    }
}

package com.welbelio.zabano;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int body = 0x7f060021;

    public static int custom_navy_blue_dark = 0x7f0600f4;

    public static int display_small = 0x7f06006a;

    public static int ic_launcher_background = 0x7f060079;

    public static int ic_launcher_new_background = 0x7f06007a;

    public static int input_background = 0x7f06007b;

    public static int placeholder = 0x7f0600d4;

    public static int shimmer = 0x7f0600e4;

    public static int text_medium = 0x7f0600ed;

    public static int text_title = 0x7f0600ee;

    public static int white = 0x7f0600f3;
  }

  public static final class dimen {
    private dimen() {}

    public static int detail_screen_poster_height = 0x7f070092;

    public static int double_padding = 0x7f070097;

    public static int home_grid_card_height = 0x7f0700c5;

    public static int home_grid_card_width = 0x7f0700c6;

    public static int home_grid_poster_height = 0x7f0700c7;

    public static int lottie_error_image_size = 0x7f0700cb;

    public static int normal_padding = 0x7f0701b4;

    public static int normal_padding_half = 0x7f0701b5;

    public static int setting_item_height = 0x7f0701c6;

    public static int small_padding = 0x7f0701c7;

    public static int video_item_height = 0x7f0701e3;

    public static int video_item_width = 0x7f0701e4;
  }

  public static final class drawable {
    private drawable() {}

    public static int accent = 0x7f08005a;

    public static int accent_icon = 0x7f08005b;

    public static int act_red = 0x7f08005c;

    public static int active_grammer = 0x7f08005d;

    public static int alarm = 0x7f08005e;

    public static int america_flag = 0x7f08005f;

    public static int animation = 0x7f080060;

    public static int announcement = 0x7f080061;

    public static int arrow_back = 0x7f080062;

    public static int arrow_return = 0x7f080063;

    public static int asflashcard = 0x7f080064;

    public static int audio_book = 0x7f080065;

    public static int bar_chart = 0x7f080069;

    public static int bg_logo = 0x7f08006a;

    public static int bgquiz = 0x7f08006b;

    public static int bishtar = 0x7f08006c;

    public static int calender = 0x7f080076;

    public static int category = 0x7f080077;

    public static int check_circle = 0x7f080078;

    public static int checkbox = 0x7f080079;

    public static int checkmark = 0x7f08007a;

    public static int down = 0x7f080096;

    public static int empy = 0x7f080097;

    public static int english_flag = 0x7f080098;

    public static int exit = 0x7f080099;

    public static int eye = 0x7f0800e9;

    public static int eye_icon = 0x7f0800ea;

    public static int filter = 0x7f0800eb;

    public static int flash = 0x7f0800ec;

    public static int forward_15 = 0x7f080188;

    public static int france = 0x7f0800ed;

    public static int full_screen = 0x7f080189;

    public static int fullscreen = 0x7f0800ee;

    public static int generated_svg_image__2_ = 0x7f0800ef;

    public static int gerammer = 0x7f0800f0;

    public static int germany = 0x7f0800f1;

    public static int google = 0x7f0800f2;

    public static int graduation_cap = 0x7f0800f6;

    public static int grammar_cover = 0x7f0800f7;

    public static int hamberger = 0x7f0800f8;

    public static int herosample = 0x7f0800f9;

    public static int ic_back_arrow = 0x7f0800fa;

    public static int ic_bookmark = 0x7f0800fb;

    public static int ic_close = 0x7f080103;

    public static int ic_exam_icon = 0x7f08018a;

    public static int ic_group_collapse_14 = 0x7f080104;

    public static int ic_group_expand_09 = 0x7f080105;

    public static int ic_home = 0x7f080106;

    public static int ic_launcher_background = 0x7f080108;

    public static int ic_launcher_foreground = 0x7f080109;

    public static int ic_lessons_book = 0x7f08018b;

    public static int ic_listening_icon = 0x7f08018c;

    public static int ic_load_error = 0x7f08010a;

    public static int ic_load_placeholder = 0x7f08010b;

    public static int ic_logo = 0x7f08010c;

    public static int ic_network = 0x7f080111;

    public static int ic_network_error = 0x7f080112;

    public static int ic_preferences = 0x7f080116;

    public static int ic_search = 0x7f080117;

    public static int ic_search_document = 0x7f080118;

    public static int ic_sentences_icon = 0x7f08018d;

    public static int ic_speak_icon = 0x7f08018e;

    public static int ic_splash = 0x7f080119;

    public static int ic_time = 0x7f08011a;

    public static int ic_words_book = 0x7f08018f;

    public static int ic_write_icon = 0x7f080190;

    public static int iran = 0x7f08011d;

    public static int italy = 0x7f08011e;

    public static int language_background = 0x7f08011f;

    public static int language_selector_img = 0x7f080120;

    public static int learning_language = 0x7f080121;

    public static int level = 0x7f080122;

    public static int level_icon = 0x7f080123;

    public static int line = 0x7f080124;

    public static int line_2 = 0x7f080125;

    public static int lock_icon = 0x7f080126;

    public static int lock_rotate = 0x7f080127;

    public static int logo = 0x7f080128;

    public static int logo_small = 0x7f080129;

    public static int logo_white = 0x7f08012a;

    public static int loop_icon = 0x7f08012b;

    public static int lp_active = 0x7f08012c;

    public static int luca2 = 0x7f08012d;

    public static int mark_circle_black = 0x7f08012e;

    public static int matne_film = 0x7f080139;

    public static int mobile_icon = 0x7f080143;

    public static int movies_icon = 0x7f080144;

    public static int nlogo = 0x7f080150;

    public static int notebook = 0x7f080151;

    public static int open_eye = 0x7f08015f;

    public static int pause_button = 0x7f080160;

    public static int place_rec = 0x7f080161;

    public static int play = 0x7f080162;

    public static int play_button = 0x7f080163;

    public static int play_button_50 = 0x7f080164;

    public static int profile_icon = 0x7f080165;

    public static int quiz = 0x7f080166;

    public static int quiz_result = 0x7f080167;

    public static int quizimg = 0x7f080168;

    public static int record_icon = 0x7f080169;

    public static int recording_icon = 0x7f08016a;

    public static int redo = 0x7f08016b;

    public static int remove = 0x7f08016c;

    public static int review_icon = 0x7f08016d;

    public static int search = 0x7f08016f;

    public static int sentence_pronunciation = 0x7f080170;

    public static int settings = 0x7f080191;

    public static int slider_active = 0x7f080171;

    public static int slider_not_active = 0x7f080172;

    public static int sound_icon = 0x7f080173;

    public static int spain__1_ = 0x7f080174;

    public static int speed = 0x7f080175;

    public static int star_subscription = 0x7f080176;

    public static int start = 0x7f080177;

    public static int teacher_01 = 0x7f080178;

    public static int threedoticon = 0x7f08017b;

    public static int tick = 0x7f08017c;

    public static int trash = 0x7f08017f;

    public static int undo = 0x7f080180;

    public static int united_kingdom = 0x7f080181;

    public static int vazhegane_man = 0x7f080182;

    public static int vocab = 0x7f080183;

    public static int vocab_learn = 0x7f080184;

    public static int winpic = 0x7f080185;

    public static int world = 0x7f080186;

    public static int zabano_main_logo = 0x7f080187;
  }

  public static final class font {
    private font() {}

    public static int vazir = 0x7f090002;

    public static int vazir_bold = 0x7f090003;

    public static int vazir_light = 0x7f090004;

    public static int vazir_medium = 0x7f090005;

    public static int vazir_thin = 0x7f090006;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_new = 0x7f0e0002;

    public static int ic_launcher_new_foreground = 0x7f0e0003;

    public static int ic_launcher_new_round = 0x7f0e0004;

    public static int ic_launcher_round = 0x7f0e0005;
  }

  public static final class string {
    private string() {}

    public static int Onboarding = 0x7f110000;

    public static int accent_select = 0x7f11001c;

    public static int american = 0x7f11001d;

    public static int american_en = 0x7f11001e;

    public static int animation = 0x7f110022;

    public static int antonyms = 0x7f110023;

    public static int app_name = 0x7f110024;

    public static int at_least_5_flashcard_required = 0x7f110026;

    public static int audioBook = 0x7f110027;

    public static int biritish = 0x7f11002a;

    public static int biritish_en = 0x7f11002b;

    public static int birthday_label = 0x7f11002c;

    public static int birthday_placeholder = 0x7f11002d;

    public static int bishar = 0x7f11002e;

    public static int buy_package = 0x7f110031;

    public static int catalog = 0x7f11003a;

    public static int categories = 0x7f11003b;

    public static int chanege_content_language = 0x7f11003c;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110044;

    public static int confirm_new_password_placeholder = 0x7f110057;

    public static int connection_error_message = 0x7f110058;

    public static int connection_error_title = 0x7f110059;

    public static int continue_btn = 0x7f11005a;

    public static int current_password = 0x7f11005c;

    public static int default_intro_empty_content = 0x7f11005e;

    public static int dictionary = 0x7f110061;

    public static int different_book_level = 0x7f110062;

    public static int different_movies = 0x7f110063;

    public static int different_music_levels = 0x7f110064;

    public static int edit_phone = 0x7f110066;

    public static int email = 0x7f110067;

    public static int empty = 0x7f110068;

    public static int eng_definition = 0x7f110069;

    public static int english_translate = 0x7f11006a;

    public static int enter_password = 0x7f11006b;

    public static int enter_your_number = 0x7f11006c;

    public static int enter_your_password = 0x7f11006d;

    public static int episodes = 0x7f11006e;

    public static int failed_call = 0x7f1100a8;

    public static int flashcards = 0x7f1100ad;

    public static int gcm_defaultSenderId = 0x7f1100ae;

    public static int gerammer = 0x7f1100af;

    public static int google_api_key = 0x7f1100b0;

    public static int google_app_id = 0x7f1100b1;

    public static int google_crash_reporting_api_key = 0x7f1100b2;

    public static int google_storage_bucket = 0x7f1100b3;

    public static int grammar_tag = 0x7f1100b4;

    public static int home = 0x7f1100b6;

    public static int home_movie_desc = 0x7f1100b7;

    public static int knowledge_level_select = 0x7f1100bc;

    public static int level = 0x7f1100be;

    public static int login = 0x7f1100bf;

    public static int loginSetPassword = 0x7f1100c0;

    public static int loginWithPassword = 0x7f1100c1;

    public static int matne_film = 0x7f110118;

    public static int minimumPassword = 0x7f11011f;

    public static int minimum_flashcard_for_quiz = 0x7f110120;

    public static int movie_one = 0x7f110123;

    public static int movies_and_series = 0x7f110124;

    public static int music = 0x7f110148;

    public static int name_label = 0x7f110149;

    public static int name_placeholder = 0x7f11014a;

    public static int new_password = 0x7f11014c;

    public static int not_found_search = 0x7f11014d;

    public static int offered_experessions = 0x7f11014f;

    public static int onlineclass = 0x7f110150;

    public static int otp = 0x7f110151;

    public static int otp_intro = 0x7f110152;

    public static int password = 0x7f110153;

    public static int password_placeholder = 0x7f110154;

    public static int payment_end = 0x7f11015a;

    public static int pending_id = 0x7f11015b;

    public static int persian_translate = 0x7f11015c;

    public static int phone = 0x7f11015d;

    public static int profile = 0x7f11015e;

    public static int project_id = 0x7f11015f;

    public static int quiz = 0x7f110160;

    public static int quiz_introduce = 0x7f110161;

    public static int ready_for_challenge = 0x7f110164;

    public static int recover_password = 0x7f110165;

    public static int repeat_new_password = 0x7f110166;

    public static int replay_quiz = 0x7f110167;

    public static int retry = 0x7f110168;

    public static int retry_connection = 0x7f110195;

    public static int retry_label = 0x7f110169;

    public static int reverse = 0x7f11016a;

    public static int reviewPractice = 0x7f11016b;

    public static int review_as_flashcard = 0x7f11016c;

    public static int review_words = 0x7f11016d;

    public static int root = 0x7f11016e;

    public static int save_changes = 0x7f11016f;

    public static int search_content = 0x7f110170;

    public static int search_content_to_find = 0x7f110171;

    public static int see_grammar = 0x7f110173;

    public static int selectAccent = 0x7f110174;

    public static int selectLevel = 0x7f110175;

    public static int select_language_level = 0x7f110176;

    public static int select_proper_option = 0x7f110177;

    public static int select_subtitle = 0x7f110178;

    public static int shadow_it = 0x7f11017a;

    public static int shadowing_mode = 0x7f11017b;

    public static int shouldBuySub = 0x7f11017c;

    public static int speed_volume = 0x7f11017e;

    public static int start_free = 0x7f11017f;

    public static int start_quiz = 0x7f110180;

    public static int synonyms = 0x7f110186;

    public static int tap_icon_and_leave = 0x7f110188;

    public static int text_repeat = 0x7f11018a;

    public static int time_seen = 0x7f11018b;

    public static int units = 0x7f11018e;

    public static int vocab_description = 0x7f11018f;

    public static int welcome = 0x7f110190;

    public static int wish_list = 0x7f110191;

    public static int words = 0x7f110192;

    public static int words_analyze = 0x7f110193;

    public static int your_level_content = 0x7f110194;
  }

  public static final class style {
    private style() {}

    public static int App_Starting_Theme = 0x7f120008;

    public static int Theme_ZabanoApp = 0x7f12021d;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}

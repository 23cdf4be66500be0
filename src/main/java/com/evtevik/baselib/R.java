package com.evtevik.baselib;

/**
 * Helper class used to fetch the correct resources associated with
 * the library.
 */
public final class R {

    private R() {}

    public static final class color {
        private color() {}

        public static int CDDDDDD=0x7f060001;
        public static int C222222=0x7f060000;
        public static int CE6E6E6=0x7f060002;
        public static int FD5A52=0x7f060003;
        public static int white=0x7f060118;
        public static int green=0x7f06007e;
        public static int red=0x7f0600f5;
        public static int yellow=0x7f06011b;
        public static int smilePrimaryColor=0x7f0600fe;
        public static int colorBackground=0x7f060037;
        public static int colorTextTitle=0x7f060045;
        public static int colorTextHelp=0x7f060044;
        public static int colorTextContent=0x7f060043;
        public static int errorColor=0x7f060074;
        public static int colorLineColor=0x7f06003d;
    }

    public static final class dimen {
        private dimen() {}

        public static int itemSize=0x7f0700ac;
        public static int menuSize=0x7f0700da;
    }

    public static final class drawable {
        private drawable() {}

        public static int rounded_card_bg_btn_cancel=0x7f08012f;
        public static int calculator_keyborad_del=0x7f080079;
        public static int error=0x7f080088;
        public static int ic_cross_ic=0x7f0800a0;
        public static int ic_hamburger=0x7f0800af;
        public static int ic_left_arrow=0x7f0800bb;
        public static int ic_navigation=0x7f0800c5;
        public static int ic_success=0x7f0800dc;
        public static int keyborad_clean=0x7f0800f0;
        public static int keyborad_del=0x7f0800f1;
        public static int password_def=0x7f080125;
        public static int rounded_card_bg_btn=0x7f08012e;
        public static int password_inputed=0x7f080126;
        public static int left=0x7f0800f2;
        public static int right=0x7f08012c;
        public static int ic_info=0x7f0800b3;
        public static int weeny_pos_logo=0x7f080134;
        public static int ic_left=0x7f0800ba;
    }

    public static final class font{
        private font() {}

        public static int rubik_regular=0x7f090002;
    }

    public static final class id{
        private id() {}

        public static int linearLayout3=0x7f0a0207;
        public static int text_0=0x7f0a0350;
        public static int cancel_btn=0x7f0a0128;
        public static int clean=0x7f0a013f;
        public static int text_3=0x7f0a0353;
        public static int text_2=0x7f0a0352;
        public static int text_5=0x7f0a0355;
        public static int text_4=0x7f0a0354;
        public static int lav_thumbUp=0x7f0a0200;
        public static int text_1=0x7f0a0351;
        public static int text_7=0x7f0a0357;
        public static int text_6=0x7f0a0356;
        public static int clear_btn=0x7f0a0140;
        public static int progress_bar=0x7f0a0295;
        public static int text_9=0x7f0a0359;
        public static int text_8=0x7f0a0358;
        public static int key__ok=0x7f0a01fc;
        public static int del=0x7f0a015f;
        public static int ok_btn=0x7f0a0271;
        public static int key__delete=0x7f0a01fb;
        public static int tv_title=0x7f0a039a;
        public static int btn_cancel=0x7f0a0119;
        public static int list_view=0x7f0a020d;
        public static int tv_message=0x7f0a0396;
        public static int tv_name=0x7f0a0397;
        public static int card_view_loading_dialog=0x7f0a012f;
        public static int btn_retry=0x7f0a011f;
        public static int text__9=0x7f0a0363;
        public static int text__8=0x7f0a0362;
        public static int text__1=0x7f0a035b;
        public static int text__2=0x7f0a035c;
        public static int text__0=0x7f0a035a;
        public static int text__5=0x7f0a035f;
        public static int text__6=0x7f0a0360;
        public static int text__7=0x7f0a0361;
        public static int text__3=0x7f0a035d;
        public static int text__4=0x7f0a035e;
        public static int tv_code=0x7f0a0394;
        public static int btnClick=0x7f0a0112;
    }

    public static final class layout{
        private layout() {}

        public static int dialog_printer_status=0x7f0d0036;
        public static int dialog_success=0x7f0d0037;
        public static int test_activity=0x7f0d00e2;
        public static int dialog_loading=0x7f0d0035;
        public static int ui_item_lv=0x7f0d00f2;
        public static int dialog_animation=0x7f0d0031;
        public static int view_fix_password_keyboard=0x7f0d00f3;
        public static int num_key_del=0x7f0d00c7;
        public static int dialog_info_single=0x7f0d0034;
        public static int dialog_info=0x7f0d0033;
        public static int dialog_decline=0x7f0d0032;
        public static int password_fix_keyboard=0x7f0d00c9;
        public static int num_key_clean=0x7f0d00c6;
        public static int num_key=0x7f0d00c5;
        public static int ui_dialog_list=0x7f0d00f1;
    }

    public static final class raw{
        private raw() {}

        public static int mpu_ctls_config=0x7f120009;
        public static int paywave_config=0x7f12000d;
        public static int certi=0x7f120005;
        public static int bin_config=0x7f120000;
        public static int quickpass_config=0x7f12000e;
        public static int jspeedy_config=0x7f120008;
        public static int contacts_config=0x7f120007;
        public static int rid_config=0x7f12000f;
        public static int paypass_config=0x7f12000c;
        public static int tms_emv_config=0x7f120013;
        public static int client=0x7f120006;
    }

    public static final class string{
        private string() {}

        public static int please_enter_pin=0x7f1301de;
        public static int error12=0x7f1300a1;
        public static int error91=0x7f1300fa;
        public static int error10=0x7f130091;
        public static int error33=0x7f1300cc;
        public static int error13=0x7f1300aa;
        public static int error23=0x7f1300be;
        public static int error78=0x7f1300eb;
        public static int error17=0x7f1300b0;
        public static int error02=0x7f130087;
        public static int error123=0x7f1300a4;
        public static int error201=0x7f1300b5;
        public static int error103=0x7f130094;
        public static int error56=0x7f1300dd;
        public static int error55=0x7f1300dc;
        public static int error03=0x7f130089;
        public static int errorC1=0x7f13010a;
        public static int error16=0x7f1300af;
        public static int error42=0x7f1300d6;
        public static int error00=0x7f130081;
        public static int error31=0x7f1300c9;
        public static int error203=0x7f1300b7;
        public static int error80=0x7f1300ed;
        public static int error36=0x7f1300d0;
        public static int error600=0x7f1300e1;
        public static int error001=0x7f130083;
        public static int error105=0x7f130096;
        public static int error30=0x7f1300c8;
        public static int error53=0x7f1300da;
        public static int error107=0x7f130098;
        public static int error43=0x7f1300d7;
        public static int refund_password=0x7f130200;
        public static int error22=0x7f1300bd;
        public static int error109=0x7f130099;
        public static int error126=0x7f1300a6;
        public static int error14=0x7f1300ad;
        public static int error202=0x7f1300b6;
        public static int error110=0x7f13009b;
        public static int error905=0x7f1300f7;
        public static int error07=0x7f13008d;
        public static int error76=0x7f1300e9;
        public static int error116=0x7f13009d;
        public static int error18=0x7f1300b1;
        public static int error20=0x7f1300b3;
        public static int clear_reversal_title=0x7f130043;
        public static int error95=0x7f130108;
        public static int error61=0x7f1300e3;
        public static int error82=0x7f1300ef;
        public static int mmk=0x7f130192;
        public static int error104=0x7f130095;
        public static int pre_auth_cancel_password=0x7f1301e0;
        public static int error04=0x7f13008a;
        public static int error21=0x7f1300bc;
        public static int error26=0x7f1300c4;
        public static int error94=0x7f130105;
        public static int error32=0x7f1300ca;
        public static int error83=0x7f1300f0;
        public static int error28=0x7f1300c6;
        public static int error09=0x7f13008f;
        public static int error62=0x7f1300e4;
        public static int error25=0x7f1300c2;
        public static int error19=0x7f1300b2;
        public static int error15=0x7f1300ae;
        public static int error41=0x7f1300d5;
        public static int error11=0x7f13009a;
        public static int error127=0x7f1300a7;
        public static int error106=0x7f130097;
        public static int error907=0x7f1300f8;
        public static int error27=0x7f1300c5;
        public static int list_title_name=0x7f130144;
        public static int error81=0x7f1300ee;
        public static int error65=0x7f1300e6;
        public static int error93=0x7f130104;
        public static int confirm=0x7f130045;
        public static int error29=0x7f1300c7;
        public static int index_select_app=0x7f130122;
        public static int error910=0x7f1300fb;
        public static int btn_txt_retry=0x7f130039;
        public static int error40=0x7f1300d4;
        public static int error24=0x7f1300bf;
        public static int error005=0x7f130085;
        public static int error204=0x7f1300b8;
        public static int error000=0x7f130082;
        public static int error35=0x7f1300cf;
        public static int error923=0x7f130103;
        public static int error51=0x7f1300d8;
        public static int error52=0x7f1300d9;
        public static int error119=0x7f1300a0;
        public static int error120=0x7f1300a2;
        public static int error63=0x7f1300e5;
        public static int error101=0x7f130093;
        public static int error92=0x7f130101;
        public static int errorOthers=0x7f13010b;
        public static int error117=0x7f13009e;
        public static int error902=0x7f1300f4;
        public static int error58=0x7f1300df;
        public static int error54=0x7f1300db;
        public static int ok=0x7f1301c9;
        public static int pre_auth_complete_password=0x7f1301e1;
        public static int error38=0x7f1300d2;
        public static int error131=0x7f1300ac;
        public static int error39=0x7f1300d3;
        public static int ui_app_name=0x7f130495;
        public static int error85=0x7f1300f1;
        public static int error129=0x7f1300a9;
        public static int error208=0x7f1300ba;
        public static int error245=0x7f1300c0;
        public static int error909=0x7f1300f9;
        public static int error57=0x7f1300de;
        public static int error601=0x7f1300e2;
        public static int error248=0x7f1300c1;
        public static int loading=0x7f130145;
        public static int error59=0x7f1300e0;
        public static int error327=0x7f1300cb;
        public static int error254=0x7f1300c3;
        public static int error121=0x7f1300a3;
        public static int error34=0x7f1300ce;
        public static int error209=0x7f1300bb;
        public static int error125=0x7f1300a5;
        public static int error128=0x7f1300a8;
        public static int error940=0x7f130106;
        public static int btn_txt_cancel=0x7f130037;
        public static int error003=0x7f130084;
        public static int error01=0x7f130086;
        public static int error020=0x7f130088;
        public static int error05=0x7f13008b;
        public static int error06=0x7f13008c;
        public static int error08=0x7f13008e;
        public static int error095=0x7f130090;
        public static int error100=0x7f130092;
        public static int error111=0x7f13009c;
        public static int error118=0x7f13009f;
        public static int error130=0x7f1300ab;
        public static int error200=0x7f1300b4;
        public static int error206=0x7f1300b9;
        public static int error331=0x7f1300cd;
        public static int error37=0x7f1300d1;
        public static int error68=0x7f1300e7;
        public static int error75=0x7f1300e8;
        public static int error77=0x7f1300ea;
        public static int error901=0x7f1300f3;
        public static int error903=0x7f1300f5;
        public static int error904=0x7f1300f6;
        public static int error911=0x7f1300fc;
        public static int error912=0x7f1300fd;
        public static int error913=0x7f1300fe;
        public static int error914=0x7f1300ff;
        public static int error915=0x7f130100;
        public static int error920=0x7f130102;
        public static int error941=0x7f130107;
        public static int error96=0x7f130109;
    }

    public static final class style{
        private style() {}

        public static int key_board_text=0x7f140303;
        public static int DefaultDialogStyle=0x7f1400ec;
        public static int UI_DefaultDialogStyle=0x7f140234;
    }

}

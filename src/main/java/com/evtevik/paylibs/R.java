package com.evtevik.paylibs;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099687;
        public static int colorPrimaryDarkSmile = 2131099713;
        public static int colorPrimarySmile = 2131099714;

        private color() {
        }
    }

    public static final class drawable {
        public static int print_kbz_logo = 2131231019;

        private drawable() {
        }
    }

    public static final class raw {
        public static int ca_cert_uat = 2131886081;
        public static int ca_latest = 2131886082;
        public static int caca = 2131886083;
        public static int cacert = 2131886084;
        public static int my_cert = 2131886090;
        public static int smile_uat = 2131886096;
        public static int star_yomabank_net = 2131886097;
        public static int uat_cert = 2131886100;
        public static int uat_test = 2131886101;

        private raw() {
        }
    }

    public static final class string {
        public static int error00 = 2131951745;
        public static int error000 = 2131951746;
        public static int error001 = 2131951747;
        public static int error003 = 2131951748;
        public static int error005 = 2131951749;
        public static int error01 = 2131951750;
        public static int error02 = 2131951751;
        public static int error020 = 2131951752;
        public static int error03 = 2131951753;
        public static int error04 = 2131951754;
        public static int error05 = 2131951755;
        public static int error06 = 2131951756;
        public static int error07 = 2131951757;
        public static int error08 = 2131951758;
        public static int error09 = 2131951759;
        public static int error095 = 2131951760;
        public static int error10 = 2131951761;
        public static int error100 = 2131951762;
        public static int error101 = 2131951763;
        public static int error103 = 2131951764;
        public static int error104 = 2131951765;
        public static int error105 = 2131951766;
        public static int error106 = 2131951767;
        public static int error107 = 2131951768;
        public static int error109 = 2131951769;
        public static int error11 = 2131951770;
        public static int error110 = 2131951771;
        public static int error111 = 2131951772;
        public static int error116 = 2131951773;
        public static int error117 = 2131951774;
        public static int error118 = 2131951775;
        public static int error119 = 2131951776;
        public static int error12 = 2131951777;
        public static int error120 = 2131951778;
        public static int error121 = 2131951779;
        public static int error123 = 2131951780;
        public static int error125 = 2131951781;
        public static int error126 = 2131951782;
        public static int error127 = 2131951783;
        public static int error128 = 2131951784;
        public static int error129 = 2131951785;
        public static int error13 = 2131951786;
        public static int error130 = 2131951787;
        public static int error131 = 2131951788;
        public static int error14 = 2131951789;
        public static int error15 = 2131951790;
        public static int error16 = 2131951791;
        public static int error17 = 2131951792;
        public static int error18 = 2131951793;
        public static int error19 = 2131951794;
        public static int error20 = 2131951795;
        public static int error200 = 2131951796;
        public static int error201 = 2131951797;
        public static int error202 = 2131951798;
        public static int error203 = 2131951799;
        public static int error204 = 2131951800;
        public static int error206 = 2131951801;
        public static int error208 = 2131951802;
        public static int error209 = 2131951803;
        public static int error21 = 2131951804;
        public static int error22 = 2131951805;
        public static int error23 = 2131951806;
        public static int error24 = 2131951807;
        public static int error245 = 2131951808;
        public static int error248 = 2131951809;
        public static int error25 = 2131951810;
        public static int error254 = 2131951811;
        public static int error26 = 2131951812;
        public static int error27 = 2131951813;
        public static int error28 = 2131951814;
        public static int error29 = 2131951815;
        public static int error30 = 2131951816;
        public static int error31 = 2131951817;
        public static int error32 = 2131951818;
        public static int error327 = 2131951819;
        public static int error33 = 2131951820;
        public static int error331 = 2131951821;
        public static int error34 = 2131951822;
        public static int error35 = 2131951823;
        public static int error36 = 2131951824;
        public static int error37 = 2131951825;
        public static int error38 = 2131951826;
        public static int error39 = 2131951827;
        public static int error40 = 2131951828;
        public static int error41 = 2131951829;
        public static int error42 = 2131951830;
        public static int error43 = 2131951831;
        public static int error51 = 2131951832;
        public static int error52 = 2131951833;
        public static int error53 = 2131951834;
        public static int error54 = 2131951835;
        public static int error55 = 2131951836;
        public static int error56 = 2131951837;
        public static int error57 = 2131951838;
        public static int error58 = 2131951839;
        public static int error59 = 2131951840;
        public static int error600 = 2131951841;
        public static int error601 = 2131951842;
        public static int error61 = 2131951843;
        public static int error62 = 2131951844;
        public static int error63 = 2131951845;
        public static int error65 = 2131951846;
        public static int error68 = 2131951847;
        public static int error75 = 2131951848;
        public static int error76 = 2131951849;
        public static int error77 = 2131951850;
        public static int error78 = 2131951851;
        public static int error79 = 2131951852;
        public static int error80 = 2131951853;
        public static int error81 = 2131951854;
        public static int error82 = 2131951855;
        public static int error83 = 2131951856;
        public static int error85 = 2131951857;
        public static int error89 = 2131951858;
        public static int error901 = 2131951859;
        public static int error902 = 2131951860;
        public static int error903 = 2131951861;
        public static int error904 = 2131951862;
        public static int error905 = 2131951863;
        public static int error907 = 2131951864;
        public static int error909 = 2131951865;
        public static int error91 = 2131951866;
        public static int error910 = 2131951867;
        public static int error911 = 2131951868;
        public static int error912 = 2131951869;
        public static int error913 = 2131951870;
        public static int error914 = 2131951871;
        public static int error915 = 2131951872;
        public static int error92 = 2131951873;
        public static int error920 = 2131951874;
        public static int error923 = 2131951875;
        public static int error93 = 2131951876;
        public static int error94 = 2131951877;
        public static int error940 = 2131951878;
        public static int error941 = 2131951879;
        public static int error95 = 2131951880;
        public static int error96 = 2131951881;
        public static int errorC1 = 2131951882;
        public static int errorOthers = 2131951883;
        public static int txt_cancel = 2131952596;
        public static int txt_clear = 2131952606;
        public static int txt_enter = 2131952629;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148225;

        private xml() {
        }
    }
}

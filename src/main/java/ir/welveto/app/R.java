package ir.welveto.app;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int welveto_logo = 0x7f040000;
    }

    public static final class font {
        private font() {
        }

        public static int welveto_sans = 0x7f050000;
        public static int welveto_sans_bold = 0x7f050001;
    }

    public static final class string {
        private string() {
        }

        public static int account = 0x7f090000;
        public static int account_hint = 0x7f090001;
        public static int account_title = 0x7f090002;
        public static int amount_in_milligrams = 0x7f09007c;
        public static int amount_placeholder_buy = 0x7f09007d;
        public static int amount_placeholder_sell = 0x7f09007e;
        public static int amount_toman = 0x7f090003;
        public static int app_name = 0x7f090005;
        public static int authenticity = 0x7f090006;
        public static int authenticity_hint = 0x7f090007;
        public static int buy = 0x7f090008;
        public static int buy_amount = 0x7f09007f;
        public static int buy_gold = 0x7f090009;
        public static int confirm_trade = 0x7f090080;
        public static int continue_buy = 0x7f090081;
        public static int continue_securely = 0x7f090013;
        public static int estimated_gold = 0x7f090017;
        public static int explore = 0x7f090082;
        public static int gift_gold = 0x7f090083;
        public static int gift_subtitle = 0x7f090084;
        public static int gold_karat = 0x7f090018;
        public static int gold_shop = 0x7f090019;
        public static int gold_shop_hint = 0x7f09001a;
        public static int help = 0x7f090085;
        public static int home = 0x7f09001b;
        public static int home_subtitle = 0x7f090086;
        public static int home_welcome = 0x7f090087;
        public static int live_price = 0x7f09001e;
        public static int logo_description = 0x7f09001f;
        public static int milligram = 0x7f090058;
        public static int price = 0x7f090088;
        public static int price_needed = 0x7f09005d;
        public static int price_unavailable = 0x7f09005e;
        public static int price_unavailable_hint = 0x7f09005f;
        public static int privacy = 0x7f090060;
        public static int quick_access = 0x7f090061;
        public static int refresh_price = 0x7f090064;
        public static int retry = 0x7f090065;
        public static int review_sell = 0x7f090089;
        public static int sell = 0x7f090067;
        public static int sell_amount = 0x7f09008a;
        public static int sell_gold = 0x7f090068;
        public static int sign_in = 0x7f090069;
        public static int support = 0x7f09006b;
        public static int support_subtitle = 0x7f09008b;
        public static int toman_per_gram = 0x7f09006f;
        public static int trade = 0x7f090072;
        public static int trade_applies_hint = 0x7f09008c;
        public static int trade_disclaimer = 0x7f090073;
        public static int trade_queued = 0x7f09008d;
        public static int trade_subtitle = 0x7f09008e;
        public static int trade_title = 0x7f090074;
        public static int transparent_experience = 0x7f090075;
        public static int transparent_experience_hint = 0x7f090076;
        public static int updated_at = 0x7f090077;
        public static int use_wallet = 0x7f09008f;
        public static int wallet = 0x7f090078;
        public static int wallet_hint = 0x7f090079;
        public static int wallet_title = 0x7f09007a;
        public static int website = 0x7f09007b;
        public static int you_get = 0x7f090090;
        public static int you_pay = 0x7f090091;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Welveto = 0x7f0a0008;
    }

    public static final class xml {
        private xml() {
        }

        public static int data_extraction_rules = 0x7f0c0000;
        public static int network_security_config = 0x7f0c0001;
    }
}

package dev.ellezo.wwc;

public final class R {
  private R() {
  }

  public static final class color {
    public static int ic_launcher_background = 0x7f05005f;

    public static int whatsapp_green = 0x7f050308;

    private color() {
    }
  }

  public static final class drawable {
    public static int github_logo = 0x7f070086;

    public static int ic_launcher_foreground = 0x7f070091;

    public static int ic_quick_tile = 0x7f070099;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static int about = 0x7f0f001b;

    public static int afghanistan = 0x7f0f001c;

    public static int albania = 0x7f0f001d;

    public static int algeria = 0x7f0f001e;

    public static int andorra = 0x7f0f001f;

    public static int angola = 0x7f0f0021;

    public static int app_name = 0x7f0f0022;

    public static int argentina = 0x7f0f0024;

    public static int armenia = 0x7f0f0025;

    public static int australia = 0x7f0f0026;

    public static int austria = 0x7f0f0027;

    public static int azerbaijan = 0x7f0f0029;

    public static int back_button_description = 0x7f0f002a;

    public static int bahrain = 0x7f0f002b;

    public static int bangladesh = 0x7f0f002c;

    public static int belarus = 0x7f0f002d;

    public static int belgium = 0x7f0f002e;

    public static int belize = 0x7f0f002f;

    public static int benin = 0x7f0f0030;

    public static int bhutan = 0x7f0f0031;

    public static int bolivia = 0x7f0f0032;

    public static int bosnia_and_herzegovina = 0x7f0f0033;

    public static int botswana = 0x7f0f0034;

    public static int brazil = 0x7f0f003b;

    public static int brunei = 0x7f0f003c;

    public static int bulgaria = 0x7f0f003d;

    public static int burkina_faso = 0x7f0f003e;

    public static int burundi = 0x7f0f003f;

    public static int cambodia = 0x7f0f0047;

    public static int cameroon = 0x7f0f0048;

    public static int canada = 0x7f0f0049;

    public static int cape_verde = 0x7f0f004a;

    public static int central_african_republic = 0x7f0f004b;

    public static int chad = 0x7f0f004c;

    public static int change_log = 0x7f0f004d;

    public static int chat_tile_title = 0x7f0f0051;

    public static int chile = 0x7f0f0052;

    public static int china = 0x7f0f0053;

    public static int colombia = 0x7f0f0057;

    public static int comoros = 0x7f0f0058;

    public static int congo_drc = 0x7f0f0059;

    public static int congo_republic = 0x7f0f005a;

    public static int costa_rica = 0x7f0f005b;

    public static int country_code_page_title = 0x7f0f005c;

    public static int croatia = 0x7f0f005d;

    public static int cuba = 0x7f0f005e;

    public static int cyprus = 0x7f0f005f;

    public static int czech_republic = 0x7f0f0060;

    public static int default_code = 0x7f0f0061;

    public static int denmark = 0x7f0f0064;

    public static int djibouti = 0x7f0f0065;

    public static int dominica = 0x7f0f0066;

    public static int dominican_republic = 0x7f0f0067;

    public static int ecuador = 0x7f0f0069;

    public static int egypt = 0x7f0f006a;

    public static int el_salvador = 0x7f0f006b;

    public static int equatorial_guinea = 0x7f0f006c;

    public static int eritrea = 0x7f0f006d;

    public static int error_dialog_negative_button = 0x7f0f006f;

    public static int error_dialog_text = 0x7f0f0070;

    public static int estonia = 0x7f0f0072;

    public static int eswatini = 0x7f0f0073;

    public static int ethiopia = 0x7f0f0074;

    public static int fiji = 0x7f0f0078;

    public static int finland = 0x7f0f0079;

    public static int france = 0x7f0f007a;

    public static int gabon = 0x7f0f007b;

    public static int gambia = 0x7f0f007c;

    public static int georgia = 0x7f0f007d;

    public static int germany = 0x7f0f007e;

    public static int ghana = 0x7f0f007f;

    public static int github = 0x7f0f0080;

    public static int greece = 0x7f0f0081;

    public static int grenada = 0x7f0f0082;

    public static int guatemala = 0x7f0f0083;

    public static int guinea = 0x7f0f0084;

    public static int guinea_bissau = 0x7f0f0085;

    public static int guyana = 0x7f0f0086;

    public static int haiti = 0x7f0f0087;

    public static int history = 0x7f0f0089;

    public static int history_delete_all_message = 0x7f0f008a;

    public static int history_delete_all_positive_button = 0x7f0f008b;

    public static int history_delete_all_positive_negative = 0x7f0f008c;

    public static int history_delete_all_title = 0x7f0f008d;

    public static int history_delete_button = 0x7f0f008e;

    public static int history_empty_state = 0x7f0f008f;

    public static int history_start_chat = 0x7f0f0090;

    public static int history_start_chat_message = 0x7f0f0091;

    public static int history_supporting = 0x7f0f0092;

    public static int honduras = 0x7f0f0093;

    public static int hongkong = 0x7f0f0094;

    public static int hungary = 0x7f0f0095;

    public static int iceland = 0x7f0f0096;

    public static int india = 0x7f0f009a;

    public static int indonesia = 0x7f0f009b;

    public static int iran = 0x7f0f009c;

    public static int iraq = 0x7f0f009d;

    public static int ireland = 0x7f0f009e;

    public static int israel = 0x7f0f009f;

    public static int italy = 0x7f0f00a0;

    public static int ivory_coast = 0x7f0f00a2;

    public static int jamaica = 0x7f0f00a3;

    public static int japan = 0x7f0f00a4;

    public static int jordan = 0x7f0f00a5;

    public static int kazakhstan = 0x7f0f00a6;

    public static int kenya = 0x7f0f00a7;

    public static int kiribati = 0x7f0f00a8;

    public static int korea_north = 0x7f0f00a9;

    public static int korea_south = 0x7f0f00aa;

    public static int kosovo = 0x7f0f00ab;

    public static int kuwait = 0x7f0f00ac;

    public static int kyrgyzstan = 0x7f0f00ad;

    public static int laos = 0x7f0f00ae;

    public static int latvia = 0x7f0f00af;

    public static int lebanon = 0x7f0f00b0;

    public static int lesotho = 0x7f0f00b1;

    public static int liberia = 0x7f0f00b2;

    public static int libya = 0x7f0f00b3;

    public static int liechtenstein = 0x7f0f00b4;

    public static int lithuania = 0x7f0f00b5;

    public static int luxembourg = 0x7f0f00b6;

    public static int madagascar = 0x7f0f0100;

    public static int main_dialog_input_label = 0x7f0f0101;

    public static int main_dialog_input_support = 0x7f0f0102;

    public static int main_dialog_negative_button = 0x7f0f0103;

    public static int main_dialog_positive_button = 0x7f0f0104;

    public static int main_dialog_text = 0x7f0f0105;

    public static int main_dialog_title = 0x7f0f0106;

    public static int malawi = 0x7f0f0107;

    public static int malaysia = 0x7f0f0108;

    public static int maldives = 0x7f0f0109;

    public static int mali = 0x7f0f010a;

    public static int malta = 0x7f0f010b;

    public static int marshall_islands = 0x7f0f010c;

    public static int mauritania = 0x7f0f0123;

    public static int mauritius = 0x7f0f0124;

    public static int mexico = 0x7f0f0125;

    public static int micronesia = 0x7f0f0126;

    public static int moldova = 0x7f0f0127;

    public static int monaco = 0x7f0f0128;

    public static int mongolia = 0x7f0f0129;

    public static int montenegro = 0x7f0f012a;

    public static int morocco = 0x7f0f012b;

    public static int mozambique = 0x7f0f012c;

    public static int myanmar = 0x7f0f016b;

    public static int namibia = 0x7f0f016c;

    public static int nauru = 0x7f0f016d;

    public static int nepal = 0x7f0f016f;

    public static int netherlands = 0x7f0f0170;

    public static int new_zealand = 0x7f0f0171;

    public static int nicaragua = 0x7f0f0172;

    public static int niger = 0x7f0f0173;

    public static int nigeria = 0x7f0f0174;

    public static int no = 0x7f0f0175;

    public static int no_code_selected = 0x7f0f0176;

    public static int no_default_code = 0x7f0f0177;

    public static int no_default_code_support = 0x7f0f0178;

    public static int north_macedonia = 0x7f0f0179;

    public static int norway = 0x7f0f017a;

    public static int oman = 0x7f0f017c;

    public static int open_source_licenses = 0x7f0f017d;

    public static int pakistan = 0x7f0f017e;

    public static int palau = 0x7f0f017f;

    public static int panama = 0x7f0f0180;

    public static int papua_new_guinea = 0x7f0f0181;

    public static int paraguay = 0x7f0f0182;

    public static int peru = 0x7f0f0188;

    public static int philippines = 0x7f0f0189;

    public static int poland = 0x7f0f018a;

    public static int portugal = 0x7f0f018b;

    public static int privacy_policy = 0x7f0f018c;

    public static int qatar = 0x7f0f018d;

    public static int report_bug = 0x7f0f0190;

    public static int romania = 0x7f0f0191;

    public static int russia = 0x7f0f0192;

    public static int rwanda = 0x7f0f0193;

    public static int saint_kitts_and_nevis = 0x7f0f0194;

    public static int saint_lucia = 0x7f0f0195;

    public static int saint_vincent_and_the_grenadines = 0x7f0f0196;

    public static int samoa = 0x7f0f0197;

    public static int san_marino = 0x7f0f0198;

    public static int sao_tome_and_principe = 0x7f0f0199;

    public static int saudi_arabia = 0x7f0f019a;

    public static int select_app_headline = 0x7f0f019f;

    public static int select_app_overline = 0x7f0f01a0;

    public static int select_app_page_title = 0x7f0f01a1;

    public static int select_app_page_wp = 0x7f0f01a2;

    public static int select_app_page_wp4b = 0x7f0f01a3;

    public static int select_app_wp = 0x7f0f01a4;

    public static int select_app_wp4b = 0x7f0f01a5;

    public static int select_code_headline = 0x7f0f01a6;

    public static int select_code_overline = 0x7f0f01a7;

    public static int selected_item = 0x7f0f01a9;

    public static int senegal = 0x7f0f01aa;

    public static int serbia = 0x7f0f01ab;

    public static int settings = 0x7f0f01ac;

    public static int seychelles = 0x7f0f01ad;

    public static int sierra_leone = 0x7f0f01b0;

    public static int singapore = 0x7f0f01b1;

    public static int slovakia = 0x7f0f01b2;

    public static int slovenia = 0x7f0f01b3;

    public static int solomon_islands = 0x7f0f01b5;

    public static int somalia = 0x7f0f01b6;

    public static int south_africa = 0x7f0f01b7;

    public static int south_sudan = 0x7f0f01b8;

    public static int spain = 0x7f0f01b9;

    public static int sri_lanka = 0x7f0f01ba;

    public static int sudan = 0x7f0f01bf;

    public static int suriname = 0x7f0f01c0;

    public static int sweden = 0x7f0f01c1;

    public static int switzerland = 0x7f0f01c3;

    public static int syria = 0x7f0f01c4;

    public static int taiwan = 0x7f0f01c6;

    public static int tajikistan = 0x7f0f01c7;

    public static int tanzania = 0x7f0f01c8;

    public static int thailand = 0x7f0f01ca;

    public static int timor_leste = 0x7f0f01cb;

    public static int togo = 0x7f0f01cc;

    public static int tonga = 0x7f0f01cd;

    public static int trinidad_and_tobago = 0x7f0f01d0;

    public static int tunisia = 0x7f0f01d1;

    public static int turkey = 0x7f0f01d2;

    public static int turkmenistan = 0x7f0f01d3;

    public static int tuvalu = 0x7f0f01d4;

    public static int uganda = 0x7f0f01d5;

    public static int ukraine = 0x7f0f01d6;

    public static int united_arab_emirates = 0x7f0f01d7;

    public static int united_kingdom = 0x7f0f01d8;

    public static int united_states = 0x7f0f01d9;

    public static int uruguay = 0x7f0f01da;

    public static int uzbekistan = 0x7f0f01db;

    public static int vanuatu = 0x7f0f01dc;

    public static int vatican_city = 0x7f0f01dd;

    public static int venezuela = 0x7f0f01de;

    public static int version = 0x7f0f01df;

    public static int vietnam = 0x7f0f01e0;

    public static int yemen = 0x7f0f01e1;

    public static int yes = 0x7f0f01e2;

    public static int zambia = 0x7f0f01e3;

    public static int zimbabwe = 0x7f0f01e4;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_wwc = 0x7f100279;

    public static int Theme_wwc_settings = 0x7f10027a;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;

    private xml() {
    }
  }
}

/*
 * Holds a fixed table of countries keyed by two-letter code and returns one entry per lookup by
 * that code. The static initializer fills the map once when the class is initialized, and
 * findCountry only reads from it afterwards, so every lookup sees the complete table. Each entry
 * carries an English name, a Chinese name, a dialing code kept as a string, and an hour offset
 * measured from Beijing time, which Country.getUtcOffset turns into a UTC offset by adding eight.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Has no instance state of its own; all access goes through the static map and findCountry, so
 * callers never need to create a CountryRegistry.
 */
public class CountryRegistry {

    /**
     * Maps a two-letter code to its Country; every key written below equals the code field of the
     * value stored under it, so a caller can use either one. Only the static initializer writes to
     * it, and the JVM finishes that block before any static method of this class can run, so
     * readers always see the filled map.
     */
    private static Map<String, Country> countries = new HashMap<>();

    static {
        // Each entry passes the code twice, once as the key and once as Country.code, and they
        // must stay equal for a lookup to return a matching code. The last argument counts hours
        // from Beijing time: across this table it runs from -18.5 up to 4, which getUtcOffset maps
        // to UTC-10.5 through UTC+12.
        countries.put("AO", new Country("AO", "Angola", "安哥拉", "244", -7));
        countries.put("AF", new Country("AF", "Afghanistan", "阿富汗", "93", 0));
        countries.put("AL", new Country("AL", "Albania", "阿尔巴尼亚", "355", -7));
        countries.put("DZ", new Country("DZ", "Algeria", "阿尔及利亚", "213", -8));
        countries.put("AD", new Country("AD", "Andorra", "安道尔共和国", "376", -8));
        countries.put("AI", new Country("AI", "Anguilla", "安圭拉岛", "1264", -12));
        countries.put("AG", new Country("AG", "Antigua and Barbuda", "安提瓜和巴布达", "1268", -12));
        countries.put("AR", new Country("AR", "Argentina", "阿根廷", "54", -11));
        countries.put("AM", new Country("AM", "Armenia", "亚美尼亚", "374", -6));
        countries.put("AU", new Country("AU", "Australia", "澳大利亚", "61", 2));
        countries.put("AT", new Country("AT", "Austria", "奥地利", "43", -7));
        countries.put("AZ", new Country("AZ", "Azerbaijan", "阿塞拜疆", "994", -5));
        countries.put("BS", new Country("BS", "Bahamas", "巴哈马", "1242", -13));
        countries.put("BH", new Country("BH", "Bahrain", "巴林", "973", -5));
        countries.put("BD", new Country("BD", "Bangladesh", "孟加拉国", "880", -2));
        countries.put("BB", new Country("BB", "Barbados", "巴巴多斯", "1246", -12));
        countries.put("BY", new Country("BY", "Belarus", "白俄罗斯", "375", -6));
        countries.put("BE", new Country("BE", "Belgium", "比利时", "32", -7));
        countries.put("BZ", new Country("BZ", "Belize", "伯利兹", "501", -14));
        countries.put("BJ", new Country("BJ", "Benin", "贝宁", "229", -7));
        countries.put("BM", new Country("BM", "Bermuda Is.", "百慕大群岛", "1441", -12));
        countries.put("BO", new Country("BO", "Bolivia", "玻利维亚", "591", -12));
        countries.put("BW", new Country("BW", "Botswana", "博茨瓦纳", "267", -6));
        countries.put("BR", new Country("BR", "Brazil", "巴西", "55", -11));
        countries.put("BN", new Country("BN", "Brunei", "文莱", "673", 0));
        countries.put("BG", new Country("BG", "Bulgaria", "保加利亚", "359", -6));
        countries.put("BF", new Country("BF", "Burkina-faso", "布基纳法索", "226", -8));
        // Offsets may carry half hours, which is why the field is a double: -1.5 here becomes 8 -
        // 1.5 = 6.5, that is UTC+6:30.
        countries.put("MM", new Country("MM", "Burma", "缅甸", "95", -1.5));
        countries.put("BI", new Country("BI", "Burundi", "布隆迪", "257", -6));
        countries.put("CM", new Country("CM", "Cameroon", "喀麦隆", "237", -7));
        // Dialing codes are not unique across entries: CA and US both use "1", KZ and RU both use
        // "7", and DO, GD and TT all use "1809". Mapping a phone prefix back to one country
        // therefore cannot rely on this field alone.
        countries.put("CA", new Country("CA", "Canada", "加拿大", "1", -13));
        countries.put("CF", new Country("CF", "Central African Republic", "中非共和国", "236", -7));
        countries.put("TD", new Country("TD", "Chad", "乍得", "235", -7));
        countries.put("CL", new Country("CL", "Chile", "智利", "56", -12));
        countries.put("CN", new Country("CN", "China", "中国", "86", 0));
        countries.put("CO", new Country("CO", "Colombia", "哥伦比亚", "57", -13));
        countries.put("CG", new Country("CG", "Congo", "刚果", "242", -7));
        // The lowest offset in the table: -18.5 + 8 = -10.5, so getUtcOffset reports UTC-10:30 for
        // this entry.
        countries.put("CK", new Country("CK", "Cook Is.", "库克群岛", "682", -18.5));
        countries.put("CR", new Country("CR", "Costa Rica", "哥斯达黎加", "506", -14));
        countries.put("CU", new Country("CU", "Cuba", "古巴", "53", -13));
        countries.put("CY", new Country("CY", "Cyprus", "塞浦路斯", "357", -6));
        countries.put("CZ", new Country("CZ", "Czech Republic", "捷克", "420", -7));
        countries.put("DK", new Country("DK", "Denmark", "丹麦", "45", -7));
        countries.put("DJ", new Country("DJ", "Djibouti", "吉布提", "253", -5));
        countries.put("DO", new Country("DO", "Dominica Rep.", "多米尼加共和国", "1809", -13));
        countries.put("EC", new Country("EC", "Ecuador", "厄瓜多尔", "593", -13));
        countries.put("EG", new Country("EG", "Egypt", "埃及", "20", -6));
        countries.put("SV", new Country("SV", "EI Salvador", "萨尔瓦多", "503", -14));
        countries.put("EE", new Country("EE", "Estonia", "爱沙尼亚", "372", -5));
        countries.put("ET", new Country("ET", "Ethiopia", "埃塞俄比亚", "251", -5));
        // One of the four entries with the largest offset, 4, which getUtcOffset turns into 12,
        // the highest UTC offset the table yields.
        countries.put("FJ", new Country("FJ", "Fiji", "斐济", "679", 4));
        countries.put("FI", new Country("FI", "Finland", "芬兰", "358", -6));
        countries.put("FR", new Country("FR", "France", "法国", "33", -8));
        countries.put("GF", new Country("GF", "French Guiana", "法属圭亚那", "594", -12));
        countries.put("GA", new Country("GA", "Gabon", "加蓬", "241", -7));
        countries.put("GM", new Country("GM", "Gambia", "冈比亚", "220", -8));
        countries.put("GE", new Country("GE", "Georgia", "格鲁吉亚", "995", 0));
        countries.put("DE", new Country("DE", "Germany", "德国", "49", -7));
        countries.put("GH", new Country("GH", "Ghana", "加纳", "233", -8));
        countries.put("GI", new Country("GI", "Gibraltar", "直布罗陀", "350", -8));
        countries.put("GR", new Country("GR", "Greece", "希腊", "30", -6));
        countries.put("GD", new Country("GD", "Grenada", "格林纳达", "1809", -14));
        countries.put("GU", new Country("GU", "Guam", "关岛", "1671", 2));
        countries.put("GT", new Country("GT", "Guatemala", "危地马拉", "502", -14));
        countries.put("GN", new Country("GN", "Guinea", "几内亚", "224", -8));
        countries.put("GY", new Country("GY", "Guyana", "圭亚那", "592", -11));
        countries.put("HT", new Country("HT", "Haiti", "海地", "509", -13));
        countries.put("HN", new Country("HN", "Honduras", "洪都拉斯", "504", -14));
        countries.put("HK", new Country("HK", "Hongkong", "香港", "852", 0));
        countries.put("HU", new Country("HU", "Hungary", "匈牙利", "36", -7));
        countries.put("IS", new Country("IS", "Iceland", "冰岛", "354", -9));
        // A half-hour case: -2.5 + 8 = 5.5, i.e. UTC+5:30. NP and PK carry the same value.
        countries.put("IN", new Country("IN", "India", "印度", "91", -2.5));
        countries.put("ID", new Country("ID", "Indonesia", "印度尼西亚", "62", -0.5));
        countries.put("IR", new Country("IR", "Iran", "伊朗", "98", -4.5));
        countries.put("IQ", new Country("IQ", "Iraq", "伊拉克", "964", -5));
        countries.put("IE", new Country("IE", "Ireland", "爱尔兰", "353", -4.5));
        countries.put("IL", new Country("IL", "Israel", "以色列", "972", -6));
        countries.put("IT", new Country("IT", "Italy", "意大利", "39", -7));
        countries.put("JM", new Country("JM", "Jamaica", "牙买加", "1876", -12));
        countries.put("JP", new Country("JP", "Japan", "日本", "81", 1));
        countries.put("JO", new Country("JO", "Jordan", "约旦", "962", -6));
        countries.put("KH", new Country("KH", "Kampuchea(Cambodia)", "柬埔寨", "855", -1));
        countries.put("KZ", new Country("KZ", "Kazakstan", "哈萨克斯坦", "7", -5));
        countries.put("KE", new Country("KE", "Kenya", "肯尼亚", "254", -5));
        countries.put("KR", new Country("KR", "Korea", "韩国", "82", 1));
        countries.put("KW", new Country("KW", "Kuwait", "科威特", "965", -5));
        countries.put("KG", new Country("KG", "Kyrgyzstan", "吉尔吉斯坦", "996", -5));
        countries.put("LA", new Country("LA", "Laos", "老挝", "856", -1));
        countries.put("LV", new Country("LV", "Latvia", "拉脱维亚", "371", -5));
        countries.put("LB", new Country("LB", "Lebanon", "黎巴嫩", "961", -6));
        countries.put("LS", new Country("LS", "Lesotho", "莱索托", "266", -6));
        countries.put("LR", new Country("LR", "Liberia", "利比里亚", "231", -8));
        countries.put("LY", new Country("LY", "Libya", "利比亚", "218", -6));
        countries.put("LI", new Country("LI", "Liechtenstein", "列支敦士登", "423", -7));
        countries.put("LT", new Country("LT", "Lithuania", "立陶宛", "370", -5));
        countries.put("LU", new Country("LU", "Luxembourg", "卢森堡", "352", -7));
        countries.put("MO", new Country("MO", "Macao", "澳门", "853", 0));
        countries.put("MG", new Country("MG", "Madagascar", "马达加斯加", "261", -5));
        countries.put("MW", new Country("MW", "Malawi", "马拉维", "265", -6));
        countries.put("MY", new Country("MY", "Malaysia", "马来西亚", "60", -0.5));
        countries.put("MV", new Country("MV", "Maldives", "马尔代夫", "960", -7));
        countries.put("ML", new Country("ML", "Mali", "马里", "223", -8));
        countries.put("MT", new Country("MT", "Malta", "马耳他", "356", -7));
        countries.put("MU", new Country("MU", "Mauritius", "毛里求斯", "230", -4));
        // The offset is -15 hours from Beijing, so getUtcOffset returns -15 + 8 = -7.
        countries.put("MX", new Country("MX", "Mexico", "墨西哥", "52", -15));
        countries.put("MD", new Country("MD", "Republic of Moldova", "摩尔多瓦", "373", -5));
        countries.put("MC", new Country("MC", "Monaco", "摩纳哥", "377", -7));
        countries.put("MN", new Country("MN", "Mongolia", "蒙古", "976", 0));
        countries.put("MS", new Country("MS", "Montserrat Is", "蒙特塞拉特岛", "1664", -12));
        countries.put("MA", new Country("MA", "Morocco", "摩洛哥", "212", -6));
        countries.put("MZ", new Country("MZ", "Mozambique", "莫桑比克", "258", -6));
        countries.put("NA", new Country("NA", "Namibia", "纳米比亚", "264", -7));
        countries.put("NR", new Country("NR", "Nauru", "瑙鲁", "674", 4));
        countries.put("NP", new Country("NP", "Nepal", "尼泊尔", "977", -2.5));
        countries.put("NL", new Country("NL", "Netherlands", "荷兰", "31", -7));
        countries.put("NZ", new Country("NZ", "NewZealand", "新西兰", "64", 4));
        countries.put("NI", new Country("NI", "Nicaragua", "尼加拉瓜", "505", -14));
        countries.put("NE", new Country("NE", "Niger", "尼日尔", "227", -8));
        countries.put("NG", new Country("NG", "Nigeria", "尼日利亚", "234", -7));
        countries.put("KP", new Country("KP", "NorthKorea", "朝鲜", "850", 1));
        countries.put("NO", new Country("NO", "Norway", "挪威", "47", -7));
        countries.put("OM", new Country("OM", "Oman", "阿曼", "968", -4));
        countries.put("PK", new Country("PK", "Pakistan", "巴基斯坦", "92", -2.5));
        countries.put("PA", new Country("PA", "Panama", "巴拿马", "507", -13));
        countries.put("PG", new Country("PG", "Papua New Cuinea", "巴布亚新几内亚", "675", 2));
        countries.put("PY", new Country("PY", "Paraguay", "巴拉圭", "595", -12));
        countries.put("PE", new Country("PE", "Peru", "秘鲁", "51", -13));
        countries.put("PH", new Country("PH", "Philippines", "菲律宾", "63", 0));
        countries.put("PL", new Country("PL", "Poland", "波兰", "48", -7));
        countries.put("PF", new Country("PF", "French Polynesia", "法属玻利尼西亚", "689", 3));
        countries.put("PT", new Country("PT", "Portugal", "葡萄牙", "351", -8));
        countries.put("PR", new Country("PR", "Puerto Rico", "波多黎各", "1787", -12));
        countries.put("QA", new Country("QA", "Qatar", "卡塔尔", "974", -5));
        countries.put("RO", new Country("RO", "Romania", "罗马尼亚", "40", -6));
        countries.put("RU", new Country("RU", "Russia", "俄罗斯", "7", -5));
        countries.put("LC", new Country("LC", "Saint Lueia", "圣卢西亚", "1758", -12));
        countries.put("VC", new Country("VC", "Saint Vincent", "圣文森特岛", "1784", -12));
        countries.put("SM", new Country("SM", "San Marino", "圣马力诺", "378", -7));
        countries.put("ST", new Country("ST", "Sao Tomeand Principe", "圣多美和普林西比", "239", -8));
        countries.put("SA", new Country("SA", "Saudi Arabia", "沙特阿拉伯", "966", -5));
        countries.put("SN", new Country("SN", "Senegal", "塞内加尔", "221", -8));
        countries.put("SC", new Country("SC", "Seychelles", "塞舌尔", "248", -4));
        countries.put("SL", new Country("SL", "SierraLeone", "塞拉利昂", "232", -8));
        // One of the few positive fractional values: 0.5 + 8 = 8.5, i.e. UTC+8:30.
        countries.put("SG", new Country("SG", "Singapore", "新加坡", "65", 0.5));
        countries.put("SK", new Country("SK", "Slovakia", "斯洛伐克", "421", -7));
        countries.put("SI", new Country("SI", "Slovenia", "斯洛文尼亚", "386", -7));
        countries.put("SB", new Country("SB", "SolomonIs", "所罗门群岛", "677", 3));
        countries.put("SO", new Country("SO", "Somali", "索马里", "252", -5));
        countries.put("ZA", new Country("ZA", "South Africa", "南非", "27", -6));
        countries.put("ES", new Country("ES", "Spain", "西班牙", "34", -8));
        countries.put("LK", new Country("LK", "Sri Lanka", "斯里兰卡", "94", 0));
        countries.put("LC", new Country("LC", "St.Lucia", "圣卢西亚", "1758", -12));
        countries.put("VC", new Country("VC", "St.Vincent", "圣文森特", "1784", -12));
        countries.put("SD", new Country("SD", "Sudan", "苏丹", "249", -6));
        // Fractional negative offsets work the same way: -11.5 + 8 = -3.5, i.e. UTC-3:30. UY at
        // -10.5 and VE at -12.5 follow the same pattern.
        countries.put("SR", new Country("SR", "Suriname", "苏里南", "597", -11.5));
        countries.put("SZ", new Country("SZ", "Swaziland", "斯威士兰", "268", -6));
        countries.put("SE", new Country("SE", "Sweden", "瑞典", "46", -7));
        countries.put("CH", new Country("CH", "Switzerland", "瑞士", "41", -7));
        countries.put("SY", new Country("SY", "Syria", "叙利亚", "963", -6));
        countries.put("TW", new Country("TW", "Taiwan", "台湾省", "886", 0));
        countries.put("TJ", new Country("TJ", "Tajikstan", "塔吉克斯坦", "992", -5));
        countries.put("TZ", new Country("TZ", "Tanzania", "坦桑尼亚", "255", -5));
        countries.put("TH", new Country("TH", "Thailand", "泰国", "66", -1));
        countries.put("TG", new Country("TG", "Togo", "多哥", "228", -8));
        countries.put("TO", new Country("TO", "Tonga", "汤加", "676", 4));
        countries.put("TT", new Country("TT", "Trinidad and Tobago", "特立尼达和多巴哥", "1809", -12));
        countries.put("TN", new Country("TN", "Tunisia", "突尼斯", "216", -7));
        countries.put("TR", new Country("TR", "Turkey", "土耳其", "90", -6));
        countries.put("TM", new Country("TM", "Turkmenistan", "土库曼斯坦", "993", -5));
        countries.put("UG", new Country("UG", "Uganda", "乌干达", "256", -5));
        countries.put("UA", new Country("UA", "Ukraine", "乌克兰", "380", -5));
        countries.put("AE", new Country("AE", "United Arab Emirates", "阿拉伯联合酋长国", "971", -4));
        countries.put("GB", new Country("GB", "United Kiongdom", "英国", "44", -8));
        countries.put("US", new Country("US", "United States of America", "美国", "1", -13));
        countries.put("UY", new Country("UY", "Uruguay", "乌拉圭", "598", -10.5));
        countries.put("UZ", new Country("UZ", "Uzbekistan", "乌兹别克斯坦", "998", -5));
        countries.put("VE", new Country("VE", "Venezuela", "委内瑞拉", "58", -12.5));
        countries.put("VN", new Country("VN", "Vietnam", "越南", "84", -1));
        countries.put("YE", new Country("YE", "Yemen", "也门", "967", -5));
        countries.put("YU", new Country("YU", "Yugoslavia", "南斯拉夫", "381", -7));
        countries.put("ZW", new Country("ZW", "Zimbabwe", "津巴布韦", "263", -6));
        countries.put("ZR", new Country("ZR", "Zaire", "扎伊尔", "243", -7));
        countries.put("ZM", new Country("ZM", "Zambia", "赞比亚", "260", -6));
        countries.put("MK", new Country("MK", "Macedonia", "马其顿", "389", -7));
    }

    /**
     * Returns the Country stored under the given code, or null when the code is rejected by the
     * blank check or has no entry. The match is exact and case-sensitive, because HashMap compares
     * keys with String.equals: "CN" finds China while "cn" or " CN" returns null. The returned
     * object is the same instance held in the map, not a copy, so writes to its public fields are
     * seen by every later lookup of that code.
     */
    public static Country findCountry(String countryCode) {
        Exist.b(Exist.a() ? 1 : 0);
        // Rejects the argument before it reaches the map. Callers get the same null here as for an
        // unknown code, so they cannot tell the two cases apart from the result.
        if (StringUtils2.isBlank(countryCode)) {
            return null;
        }

        // HashMap.get returns null when no entry has this key, so a well-formed but unlisted code
        // also yields null rather than an exception.
        return countries.get(countryCode);
    }

    /**
     * A plain value holder with public fields and no getters except getUtcOffset. Instances are
     * built only through the package-private constructor, so code outside this package can read
     * entries but cannot create new ones.
     */
    public static class Country {

        /**
         * The same two-letter string used as the map key for this entry.
         */
        public String code;
        /**
         * English display name, stored exactly as given in the table, including its spacing and
         * spelling.
         */
        public String name;
        // chinese name
        public String chineseName;
        // phone code
        public String phoneCode;
        // time zone offset
        public double timeZoneOffset;

        /**
         * Package-private, so in practice all instances come from the static table above. It
         * stores each argument as given, with no check or normalization, so the values passed here
         * are exactly what callers read back.
         */
        Country(String code, String name, String chineseName, String phoneCode,
                double timeZoneOffset) {
            this.code = code;
            this.name = name;
            this.chineseName = chineseName;
            this.phoneCode = phoneCode;
            this.timeZoneOffset = timeZoneOffset;
        }

        /**
         * An utc offset is used to indicate the current time zone corresponding
         * to Beijing time, e.g. Beijing time is utc+8, and here is 0.
         */
        public double getUtcOffset() {
            Exist.b(Exist.a() ? 1 : 0);
            // Adds 8 because the stored value is relative to Beijing time (UTC+8). For example,
            // Japan stores 1 and gets 9 (UTC+9), China stores 0 and gets 8, and India stores -2.5
            // and gets 5.5. The result is in hours and may be fractional.
            return timeZoneOffset + 8;
        }
    }
}

/*
 * Keeps a fixed, in-memory table of country records keyed by two-letter uppercase code, built once
 * when the class loads, and gives them out through one lookup method. The static block fills a
 * private HashMap with CountryResource objects. Each object holds the code, an English and a
 * Chinese name, a dialing code and a time-zone offset. Nothing in this class adds or removes
 * entries after that block. findByCode is the only read path: it turns away blank codes, then does
 * an exact map lookup. getAdjustedOffset on a returned record converts its stored offset into an
 * offset from UTC by adding 8.
 */
package com.alibaba.icbu.app.util;

import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class CountryResourceManager {
    /**
     * The map is the only store of records. Its keys are the same strings passed as each record's
     * code, so a record found under "DE" always has code "DE". It is private and is changed only
     * inside the static block, so after class initialization its contents stay as listed below.
     * Because HashMap keeps no insertion order, the order of the put calls matters only where a
     * key repeats.
     */
    private static Map<String, CountryResource> countriesByCode = new HashMap<String, CountryResource>();
    static {
        // Static initializers run in source order, so this block runs after the field line above
        // has created the map and fills it exactly once, when the class is first initialized. Each
        // put stores a new CountryResource whose first argument repeats the map key. Where a key
        // is put twice, HashMap.put replaces the earlier value, so the last put for that key
        // decides what findByCode returns.
        countriesByCode.put("AO", new CountryResource("AO", "Angola", "安哥拉", "244", -7.0));
        countriesByCode.put("AF", new CountryResource("AF", "Afghanistan", "阿富汗", "93", 0.0));
        countriesByCode.put("AL", new CountryResource("AL", "Albania", "阿尔巴尼亚", "355", -7.0));
        countriesByCode.put("DZ", new CountryResource("DZ", "Algeria", "阿尔及利亚", "213", -8.0));
        countriesByCode.put("AD", new CountryResource("AD", "Andorra", "安道尔共和国", "376", -8.0));
        countriesByCode.put("AI", new CountryResource("AI", "Anguilla", "安圭拉岛", "1264", -12.0));
        countriesByCode.put("AG", new CountryResource("AG", "Antigua and Barbuda", "安提瓜和巴布达", "1268", -12.0));
        countriesByCode.put("AR", new CountryResource("AR", "Argentina", "阿根廷", "54", -11.0));
        countriesByCode.put("AM", new CountryResource("AM", "Armenia", "亚美尼亚", "374", -6.0));
        countriesByCode.put("AU", new CountryResource("AU", "Australia", "澳大利亚", "61", 2.0));
        countriesByCode.put("AT", new CountryResource("AT", "Austria", "奥地利", "43", -7.0));
        countriesByCode.put("AZ", new CountryResource("AZ", "Azerbaijan", "阿塞拜疆", "994", -5.0));
        countriesByCode.put("BS", new CountryResource("BS", "Bahamas", "巴哈马", "1242", -13.0));
        countriesByCode.put("BH", new CountryResource("BH", "Bahrain", "巴林", "973", -5.0));
        countriesByCode.put("BD", new CountryResource("BD", "Bangladesh", "孟加拉国", "880", -2.0));
        countriesByCode.put("BB", new CountryResource("BB", "Barbados", "巴巴多斯", "1246", -12.0));
        countriesByCode.put("BY", new CountryResource("BY", "Belarus", "白俄罗斯", "375", -6.0));
        countriesByCode.put("BE", new CountryResource("BE", "Belgium", "比利时", "32", -7.0));
        countriesByCode.put("BZ", new CountryResource("BZ", "Belize", "伯利兹", "501", -14.0));
        countriesByCode.put("BJ", new CountryResource("BJ", "Benin", "贝宁", "229", -7.0));
        countriesByCode.put("BM", new CountryResource("BM", "Bermuda Is.", "百慕大群岛", "1441", -12.0));
        countriesByCode.put("BO", new CountryResource("BO", "Bolivia", "玻利维亚", "591", -12.0));
        countriesByCode.put("BW", new CountryResource("BW", "Botswana", "博茨瓦纳", "267", -6.0));
        countriesByCode.put("BR", new CountryResource("BR", "Brazil", "巴西", "55", -11.0));
        countriesByCode.put("BN", new CountryResource("BN", "Brunei", "文莱", "673", 0.0));
        countriesByCode.put("BG", new CountryResource("BG", "Bulgaria", "保加利亚", "359", -6.0));
        countriesByCode.put("BF", new CountryResource("BF", "Burkina-faso", "布基纳法索", "226", -8.0));
        // Offsets are doubles so that half-hour values fit. Here -1.5 becomes 6.5 through
        // getAdjustedOffset, since -1.5 + 8.0 = 6.5.
        countriesByCode.put("MM", new CountryResource("MM", "Burma", "缅甸", "95", -1.5));
        countriesByCode.put("BI", new CountryResource("BI", "Burundi", "布隆迪", "257", -6.0));
        countriesByCode.put("CM", new CountryResource("CM", "Cameroon", "喀麦隆", "237", -7.0));
        // Canada and the United States both use phone code "1", so phoneCode does not identify a
        // single country. The same is true of "1809", used for DO, GD and TT, and "7", used for
        // both KZ and RU. A lookup by phone code would need to handle several matches.
        countriesByCode.put("CA", new CountryResource("CA", "Canada", "加拿大", "1", -13.0));
        countriesByCode.put("CF", new CountryResource("CF", "Central African Republic", "中非共和国", "236", -7.0));
        countriesByCode.put("TD", new CountryResource("TD", "Chad", "乍得", "235", -7.0));
        countriesByCode.put("CL", new CountryResource("CL", "Chile", "智利", "56", -12.0));
        countriesByCode.put("CN", new CountryResource("CN", "China", "中国", "86", 0.0));
        countriesByCode.put("CO", new CountryResource("CO", "Colombia", "哥伦比亚", "57", -13.0));
        countriesByCode.put("CG", new CountryResource("CG", "Congo", "刚果", "242", -7.0));
        // This is the most negative offset in the table. getAdjustedOffset gives -18.5 + 8.0 =
        // -10.5, the lowest value that method can return for any record here.
        countriesByCode.put("CK", new CountryResource("CK", "Cook Is.", "库克群岛", "682", -18.5));
        countriesByCode.put("CR", new CountryResource("CR", "Costa Rica", "哥斯达黎加", "506", -14.0));
        countriesByCode.put("CU", new CountryResource("CU", "Cuba", "古巴", "53", -13.0));
        countriesByCode.put("CY", new CountryResource("CY", "Cyprus", "塞浦路斯", "357", -6.0));
        countriesByCode.put("CZ", new CountryResource("CZ", "Czech Republic", "捷克", "420", -7.0));
        countriesByCode.put("DK", new CountryResource("DK", "Denmark", "丹麦", "45", -7.0));
        countriesByCode.put("DJ", new CountryResource("DJ", "Djibouti", "吉布提", "253", -5.0));
        countriesByCode.put("DO", new CountryResource("DO", "Dominica Rep.", "多米尼加共和国", "1809", -13.0));
        countriesByCode.put("EC", new CountryResource("EC", "Ecuador", "厄瓜多尔", "593", -13.0));
        countriesByCode.put("EG", new CountryResource("EG", "Egypt", "埃及", "20", -6.0));
        countriesByCode.put("SV", new CountryResource("SV", "EI Salvador", "萨尔瓦多", "503", -14.0));
        countriesByCode.put("EE", new CountryResource("EE", "Estonia", "爱沙尼亚", "372", -5.0));
        countriesByCode.put("ET", new CountryResource("ET", "Ethiopia", "埃塞俄比亚", "251", -5.0));
        // 4.0 is the largest stored offset in the table, shared with NR, NZ and TO. It adjusts to
        // 4.0 + 8.0 = 12.0, the highest value getAdjustedOffset returns for these records.
        countriesByCode.put("FJ", new CountryResource("FJ", "Fiji", "斐济", "679", 4.0));
        countriesByCode.put("FI", new CountryResource("FI", "Finland", "芬兰", "358", -6.0));
        countriesByCode.put("FR", new CountryResource("FR", "France", "法国", "33", -8.0));
        countriesByCode.put("GF", new CountryResource("GF", "French Guiana", "法属圭亚那", "594", -12.0));
        countriesByCode.put("GA", new CountryResource("GA", "Gabon", "加蓬", "241", -7.0));
        countriesByCode.put("GM", new CountryResource("GM", "Gambia", "冈比亚", "220", -8.0));
        countriesByCode.put("GE", new CountryResource("GE", "Georgia", "格鲁吉亚", "995", 0.0));
        countriesByCode.put("DE", new CountryResource("DE", "Germany", "德国", "49", -7.0));
        countriesByCode.put("GH", new CountryResource("GH", "Ghana", "加纳", "233", -8.0));
        countriesByCode.put("GI", new CountryResource("GI", "Gibraltar", "直布罗陀", "350", -8.0));
        countriesByCode.put("GR", new CountryResource("GR", "Greece", "希腊", "30", -6.0));
        countriesByCode.put("GD", new CountryResource("GD", "Grenada", "格林纳达", "1809", -14.0));
        countriesByCode.put("GU", new CountryResource("GU", "Guam", "关岛", "1671", 2.0));
        countriesByCode.put("GT", new CountryResource("GT", "Guatemala", "危地马拉", "502", -14.0));
        countriesByCode.put("GN", new CountryResource("GN", "Guinea", "几内亚", "224", -8.0));
        countriesByCode.put("GY", new CountryResource("GY", "Guyana", "圭亚那", "592", -11.0));
        countriesByCode.put("HT", new CountryResource("HT", "Haiti", "海地", "509", -13.0));
        countriesByCode.put("HN", new CountryResource("HN", "Honduras", "洪都拉斯", "504", -14.0));
        // A stored offset of 0.0 means the same offset as the reference the table is measured
        // from, so getAdjustedOffset returns 8.0 for this record, as it does for CN, MO and TW.
        countriesByCode.put("HK", new CountryResource("HK", "Hongkong", "香港", "852", 0.0));
        countriesByCode.put("HU", new CountryResource("HU", "Hungary", "匈牙利", "36", -7.0));
        countriesByCode.put("IS", new CountryResource("IS", "Iceland", "冰岛", "354", -9.0));
        // Worked example of a fractional offset: -2.5 + 8.0 = 5.5 from getAdjustedOffset.
        countriesByCode.put("IN", new CountryResource("IN", "India", "印度", "91", -2.5));
        countriesByCode.put("ID", new CountryResource("ID", "Indonesia", "印度尼西亚", "62", -0.5));
        countriesByCode.put("IR", new CountryResource("IR", "Iran", "伊朗", "98", -4.5));
        countriesByCode.put("IQ", new CountryResource("IQ", "Iraq", "伊拉克", "964", -5.0));
        countriesByCode.put("IE", new CountryResource("IE", "Ireland", "爱尔兰", "353", -4.5));
        countriesByCode.put("IL", new CountryResource("IL", "Israel", "以色列", "972", -6.0));
        countriesByCode.put("IT", new CountryResource("IT", "Italy", "意大利", "39", -7.0));
        countriesByCode.put("JM", new CountryResource("JM", "Jamaica", "牙买加", "1876", -12.0));
        countriesByCode.put("JP", new CountryResource("JP", "Japan", "日本", "81", 1.0));
        countriesByCode.put("JO", new CountryResource("JO", "Jordan", "约旦", "962", -6.0));
        countriesByCode.put("KH", new CountryResource("KH", "Kampuchea(Cambodia)", "柬埔寨", "855", -1.0));
        countriesByCode.put("KZ", new CountryResource("KZ", "Kazakstan", "哈萨克斯坦", "7", -5.0));
        countriesByCode.put("KE", new CountryResource("KE", "Kenya", "肯尼亚", "254", -5.0));
        countriesByCode.put("KR", new CountryResource("KR", "Korea", "韩国", "82", 1.0));
        countriesByCode.put("KW", new CountryResource("KW", "Kuwait", "科威特", "965", -5.0));
        countriesByCode.put("KG", new CountryResource("KG", "Kyrgyzstan", "吉尔吉斯坦", "996", -5.0));
        countriesByCode.put("LA", new CountryResource("LA", "Laos", "老挝", "856", -1.0));
        countriesByCode.put("LV", new CountryResource("LV", "Latvia", "拉脱维亚", "371", -5.0));
        countriesByCode.put("LB", new CountryResource("LB", "Lebanon", "黎巴嫩", "961", -6.0));
        countriesByCode.put("LS", new CountryResource("LS", "Lesotho", "莱索托", "266", -6.0));
        countriesByCode.put("LR", new CountryResource("LR", "Liberia", "利比里亚", "231", -8.0));
        countriesByCode.put("LY", new CountryResource("LY", "Libya", "利比亚", "218", -6.0));
        countriesByCode.put("LI", new CountryResource("LI", "Liechtenstein", "列支敦士登", "423", -7.0));
        countriesByCode.put("LT", new CountryResource("LT", "Lithuania", "立陶宛", "370", -5.0));
        countriesByCode.put("LU", new CountryResource("LU", "Luxembourg", "卢森堡", "352", -7.0));
        countriesByCode.put("MO", new CountryResource("MO", "Macao", "澳门", "853", 0.0));
        countriesByCode.put("MG", new CountryResource("MG", "Madagascar", "马达加斯加", "261", -5.0));
        countriesByCode.put("MW", new CountryResource("MW", "Malawi", "马拉维", "265", -6.0));
        countriesByCode.put("MY", new CountryResource("MY", "Malaysia", "马来西亚", "60", -0.5));
        countriesByCode.put("MV", new CountryResource("MV", "Maldives", "马尔代夫", "960", -7.0));
        countriesByCode.put("ML", new CountryResource("ML", "Mali", "马里", "223", -8.0));
        countriesByCode.put("MT", new CountryResource("MT", "Malta", "马耳他", "356", -7.0));
        countriesByCode.put("MU", new CountryResource("MU", "Mauritius", "毛里求斯", "230", -4.0));
        // Stored as -15.0, this adjusts to -7.0.
        countriesByCode.put("MX", new CountryResource("MX", "Mexico", "墨西哥", "52", -15.0));
        countriesByCode.put("MD", new CountryResource("MD", "Republic of Moldova", "摩尔多瓦", "373", -5.0));
        countriesByCode.put("MC", new CountryResource("MC", "Monaco", "摩纳哥", "377", -7.0));
        countriesByCode.put("MN", new CountryResource("MN", "Mongolia", "蒙古", "976", 0.0));
        countriesByCode.put("MS", new CountryResource("MS", "Montserrat Is", "蒙特塞拉特岛", "1664", -12.0));
        countriesByCode.put("MA", new CountryResource("MA", "Morocco", "摩洛哥", "212", -6.0));
        countriesByCode.put("MZ", new CountryResource("MZ", "Mozambique", "莫桑比克", "258", -6.0));
        countriesByCode.put("NA", new CountryResource("NA", "Namibia", "纳米比亚", "264", -7.0));
        countriesByCode.put("NR", new CountryResource("NR", "Nauru", "瑙鲁", "674", 4.0));
        countriesByCode.put("NP", new CountryResource("NP", "Nepal", "尼泊尔", "977", -2.5));
        countriesByCode.put("NL", new CountryResource("NL", "Netherlands", "荷兰", "31", -7.0));
        countriesByCode.put("NZ", new CountryResource("NZ", "NewZealand", "新西兰", "64", 4.0));
        countriesByCode.put("NI", new CountryResource("NI", "Nicaragua", "尼加拉瓜", "505", -14.0));
        countriesByCode.put("NE", new CountryResource("NE", "Niger", "尼日尔", "227", -8.0));
        countriesByCode.put("NG", new CountryResource("NG", "Nigeria", "尼日利亚", "234", -7.0));
        countriesByCode.put("KP", new CountryResource("KP", "NorthKorea", "朝鲜", "850", 1.0));
        countriesByCode.put("NO", new CountryResource("NO", "Norway", "挪威", "47", -7.0));
        countriesByCode.put("OM", new CountryResource("OM", "Oman", "阿曼", "968", -4.0));
        countriesByCode.put("PK", new CountryResource("PK", "Pakistan", "巴基斯坦", "92", -2.5));
        countriesByCode.put("PA", new CountryResource("PA", "Panama", "巴拿马", "507", -13.0));
        countriesByCode.put("PG", new CountryResource("PG", "Papua New Cuinea", "巴布亚新几内亚", "675", 2.0));
        countriesByCode.put("PY", new CountryResource("PY", "Paraguay", "巴拉圭", "595", -12.0));
        countriesByCode.put("PE", new CountryResource("PE", "Peru", "秘鲁", "51", -13.0));
        countriesByCode.put("PH", new CountryResource("PH", "Philippines", "菲律宾", "63", 0.0));
        countriesByCode.put("PL", new CountryResource("PL", "Poland", "波兰", "48", -7.0));
        countriesByCode.put("PF", new CountryResource("PF", "French Polynesia", "法属玻利尼西亚", "689", 3.0));
        countriesByCode.put("PT", new CountryResource("PT", "Portugal", "葡萄牙", "351", -8.0));
        countriesByCode.put("PR", new CountryResource("PR", "Puerto Rico", "波多黎各", "1787", -12.0));
        countriesByCode.put("QA", new CountryResource("QA", "Qatar", "卡塔尔", "974", -5.0));
        countriesByCode.put("RO", new CountryResource("RO", "Romania", "罗马尼亚", "40", -6.0));
        countriesByCode.put("RU", new CountryResource("RU", "Russia", "俄罗斯", "7", -5.0));
        // Key "LC" is put again further down. That later put replaces this record, so
        // findByCode("LC") never returns this object and yields englishName "St.Lucia" instead of
        // "Saint Lueia".
        countriesByCode.put("LC", new CountryResource("LC", "Saint Lueia", "圣卢西亚", "1758", -12.0));
        // Key "VC" is also put again below. The later record wins, so findByCode("VC") returns
        // englishName "St.Vincent" and chineseName "圣文森特", not the values on this line.
        countriesByCode.put("VC", new CountryResource("VC", "Saint Vincent", "圣文森特岛", "1784", -12.0));
        countriesByCode.put("SM", new CountryResource("SM", "San Marino", "圣马力诺", "378", -7.0));
        countriesByCode.put("ST", new CountryResource("ST", "Sao Tomeand Principe", "圣多美和普林西比", "239", -8.0));
        countriesByCode.put("SA", new CountryResource("SA", "Saudi Arabia", "沙特阿拉伯", "966", -5.0));
        countriesByCode.put("SN", new CountryResource("SN", "Senegal", "塞内加尔", "221", -8.0));
        countriesByCode.put("SC", new CountryResource("SC", "Seychelles", "塞舌尔", "248", -4.0));
        countriesByCode.put("SL", new CountryResource("SL", "SierraLeone", "塞拉利昂", "232", -8.0));
        // A positive fractional offset: 0.5 + 8.0 = 8.5 from getAdjustedOffset.
        countriesByCode.put("SG", new CountryResource("SG", "Singapore", "新加坡", "65", 0.5));
        countriesByCode.put("SK", new CountryResource("SK", "Slovakia", "斯洛伐克", "421", -7.0));
        countriesByCode.put("SI", new CountryResource("SI", "Slovenia", "斯洛文尼亚", "386", -7.0));
        countriesByCode.put("SB", new CountryResource("SB", "SolomonIs", "所罗门群岛", "677", 3.0));
        countriesByCode.put("SO", new CountryResource("SO", "Somali", "索马里", "252", -5.0));
        countriesByCode.put("ZA", new CountryResource("ZA", "South Africa", "南非", "27", -6.0));
        countriesByCode.put("ES", new CountryResource("ES", "Spain", "西班牙", "34", -8.0));
        countriesByCode.put("LK", new CountryResource("LK", "Sri Lanka", "斯里兰卡", "94", 0.0));
        // This second put for "LC" replaces the record from the earlier "Saint Lueia" line. Both
        // records carry the same phoneCode and offset, so only englishName changes as a result.
        countriesByCode.put("LC", new CountryResource("LC", "St.Lucia", "圣卢西亚", "1758", -12.0));
        // This second put for "VC" replaces the earlier "Saint Vincent" record. phoneCode "1784"
        // and offset -12.0 stay the same, while englishName and chineseName take the values given
        // here.
        countriesByCode.put("VC", new CountryResource("VC", "St.Vincent", "圣文森特", "1784", -12.0));
        countriesByCode.put("SD", new CountryResource("SD", "Sudan", "苏丹", "249", -6.0));
        countriesByCode.put("SR", new CountryResource("SR", "Suriname", "苏里南", "597", -11.5));
        countriesByCode.put("SZ", new CountryResource("SZ", "Swaziland", "斯威士兰", "268", -6.0));
        countriesByCode.put("SE", new CountryResource("SE", "Sweden", "瑞典", "46", -7.0));
        countriesByCode.put("CH", new CountryResource("CH", "Switzerland", "瑞士", "41", -7.0));
        countriesByCode.put("SY", new CountryResource("SY", "Syria", "叙利亚", "963", -6.0));
        countriesByCode.put("TW", new CountryResource("TW", "Taiwan", "台湾省", "886", 0.0));
        countriesByCode.put("TJ", new CountryResource("TJ", "Tajikstan", "塔吉克斯坦", "992", -5.0));
        countriesByCode.put("TZ", new CountryResource("TZ", "Tanzania", "坦桑尼亚", "255", -5.0));
        countriesByCode.put("TH", new CountryResource("TH", "Thailand", "泰国", "66", -1.0));
        countriesByCode.put("TG", new CountryResource("TG", "Togo", "多哥", "228", -8.0));
        countriesByCode.put("TO", new CountryResource("TO", "Tonga", "汤加", "676", 4.0));
        countriesByCode.put("TT", new CountryResource("TT", "Trinidad and Tobago", "特立尼达和多巴哥", "1809", -12.0));
        countriesByCode.put("TN", new CountryResource("TN", "Tunisia", "突尼斯", "216", -7.0));
        countriesByCode.put("TR", new CountryResource("TR", "Turkey", "土耳其", "90", -6.0));
        countriesByCode.put("TM", new CountryResource("TM", "Turkmenistan", "土库曼斯坦", "993", -5.0));
        countriesByCode.put("UG", new CountryResource("UG", "Uganda", "乌干达", "256", -5.0));
        countriesByCode.put("UA", new CountryResource("UA", "Ukraine", "乌克兰", "380", -5.0));
        countriesByCode.put("AE", new CountryResource("AE", "United Arab Emirates", "阿拉伯联合酋长国", "971", -4.0));
        countriesByCode.put("GB", new CountryResource("GB", "United Kiongdom", "英国", "44", -8.0));
        countriesByCode.put("US", new CountryResource("US", "United States of America", "美国", "1", -13.0));
        countriesByCode.put("UY", new CountryResource("UY", "Uruguay", "乌拉圭", "598", -10.5));
        countriesByCode.put("UZ", new CountryResource("UZ", "Uzbekistan", "乌兹别克斯坦", "998", -5.0));
        countriesByCode.put("VE", new CountryResource("VE", "Venezuela", "委内瑞拉", "58", -12.5));
        countriesByCode.put("VN", new CountryResource("VN", "Vietnam", "越南", "84", -1.0));
        countriesByCode.put("YE", new CountryResource("YE", "Yemen", "也门", "967", -5.0));
        countriesByCode.put("YU", new CountryResource("YU", "Yugoslavia", "南斯拉夫", "381", -7.0));
        countriesByCode.put("ZW", new CountryResource("ZW", "Zimbabwe", "津巴布韦", "263", -6.0));
        countriesByCode.put("ZR", new CountryResource("ZR", "Zaire", "扎伊尔", "243", -7.0));
        countriesByCode.put("ZM", new CountryResource("ZM", "Zambia", "赞比亚", "260", -6.0));
        // This entry comes last in the block but has no special place in the map, since HashMap
        // lookups ignore insertion order.
        countriesByCode.put("MK", new CountryResource("MK", "Macedonia", "马其顿", "389", -7.0));
    }

    /**
     * Returns the shared record for an exact code, or null. Null comes back both for input that
     * StringUtil.isBlank rejects and for any code with no entry, so a caller can't tell those two
     * cases apart from the result. The lookup relies on String.equals, so it is case- and
     * whitespace-sensitive: "DE" finds Germany, but "de" or "DE " returns null. The same object
     * comes back on every call with the same code, and its public fields can be changed by
     * callers.
     */
    public static CountryResource findByCode(String code) {
        // The blank check comes before the map lookup, so blank input returns null without
        // reaching countriesByCode.
        return StringUtil.isBlank(code) ? null : countriesByCode.get(code);
    }

    /**
     * An immutable-looking record that is in fact fully mutable: all five fields are public and
     * non-final. Instances are created only through the package-private constructor, so code
     * outside this package receives them only from findByCode. Because findByCode hands out the
     * stored object itself, a change to any field is seen by every later lookup of that code.
     */
    public static class CountryResource {
        /**
         * Holds the same string the record is stored under in countriesByCode. The map does not
         * follow later changes to this field, so changing it does not move the record to another
         * key.
         */
        public String code;
        public String englishName;
        public String chineseName;
        /**
         * Holds the international dialing code as digits only, with no leading plus sign, for
         * example "86" or "1264". It is a String, so a code such as "1264" keeps its full form and
         * is not the same value as "1".
         */
        public String phoneCode;
        /**
         * Stored offsets in this table range from -18.5 to 4.0 in steps of 0.5. Read this field
         * directly only if the caller wants the stored, unadjusted value; getAdjustedOffset is the
         * conversion this class provides.
         */
        public double timeZoneOffset;

        /**
         * Copies the five arguments into the fields as given, with no checks, so a null name or
         * code would be stored unchanged. Being package-private, it can be called only from code
         * in this package, which here is the static block of the enclosing class.
         */
        CountryResource(String code, String englishName, String chineseName, String phoneCode, double timeZoneOffset) {
            this.code = code;
            this.englishName = englishName;
            this.chineseName = chineseName;
            this.phoneCode = phoneCode;
            this.timeZoneOffset = timeZoneOffset;
        }

        // timeZoneOffset is stored relative to UTC+8
        public double getAdjustedOffset() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Adds 8.0 to the stored offset without changing the field, so repeated calls return
            // the same value while timeZoneOffset is unchanged. Worked examples: Germany's -7.0
            // gives 1.0, China's 0.0 gives 8.0 and Cook Is.'s -18.5 gives -10.5.
            return this.timeZoneOffset + 8.0;
        }
    }
}

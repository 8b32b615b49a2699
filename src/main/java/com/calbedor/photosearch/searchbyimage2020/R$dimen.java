package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a dimension resource id, not a size. The number in a name is part of the key
 * only. px10 holds 2131100788, so handing the field to setPadding or a LayoutParams width would
 * ask for about two billion pixels. Resolve it first with Resources.getDimensionPixelSize or
 * getDimension. The fields are static and non-final, so they are read at run time and cannot be
 * switch labels.
 */
public final class R$dimen {
    /**
     * ad_sp14 (2131099734) and ds_sp14 (2131099881) are distinct ids and can resolve to different
     * sizes. Check both resources before substituting one for the other.
     */
    public static int ad_sp10 = 2131099733;
    public static int ad_sp14 = 2131099734;
    public static int ad_sp16 = 2131099735;
    /**
     * Ids here grow with the names sorted as text, not with the number in them. dp1, dp10, dp100,
     * dp110 and dp12 hold 2131099819 through 2131099823 in that order.
     */
    public static int dp1 = 2131099819;
    public static int dp10 = 2131099820;
    public static int dp100 = 2131099821;
    public static int dp110 = 2131099822;
    public static int dp12 = 2131099823;
    public static int dp14 = 2131099824;
    public static int dp140 = 2131099825;
    public static int dp15 = 2131099826;
    public static int dp16 = 2131099827;
    public static int dp18 = 2131099828;
    public static int dp180 = 2131099829;
    /**
     * dp2 (2131099830) comes after dp200 and before dp20 and dp22 in id order, so a range of ids
     * does not give a range of sizes.
     */
    public static int dp2 = 2131099830;
    public static int dp20 = 2131099831;
    public static int dp200 = 2131099832;
    public static int dp22 = 2131099833;
    public static int dp24 = 2131099834;
    public static int dp26 = 2131099835;
    public static int dp28 = 2131099836;
    public static int dp3 = 2131099837;
    public static int dp30 = 2131099838;
    public static int dp32 = 2131099839;
    public static int dp320 = 2131099840;
    public static int dp34 = 2131099841;
    public static int dp36 = 2131099842;
    public static int dp38 = 2131099843;
    public static int dp4 = 2131099844;
    public static int dp40 = 2131099845;
    public static int dp42 = 2131099846;
    public static int dp44 = 2131099847;
    public static int dp46 = 2131099848;
    public static int dp48 = 2131099849;
    public static int dp5 = 2131099850;
    public static int dp50 = 2131099851;
    public static int dp52 = 2131099852;
    public static int dp54 = 2131099853;
    public static int dp56 = 2131099854;
    public static int dp58 = 2131099855;
    public static int dp6 = 2131099856;
    public static int dp60 = 2131099857;
    public static int dp62 = 2131099858;
    public static int dp64 = 2131099859;
    public static int dp66 = 2131099860;
    public static int dp68 = 2131099861;
    public static int dp70 = 2131099862;
    public static int dp72 = 2131099863;
    public static int dp74 = 2131099864;
    public static int dp76 = 2131099865;
    public static int dp78 = 2131099866;
    public static int dp8 = 2131099867;
    public static int dp80 = 2131099868;
    public static int dp82 = 2131099869;
    public static int dp84 = 2131099870;
    public static int dp86 = 2131099871;
    public static int dp88 = 2131099872;
    public static int dp90 = 2131099873;
    public static int dp92 = 2131099874;
    public static int dp94 = 2131099875;
    public static int dp96 = 2131099876;
    public static int dp98 = 2131099877;
    public static int ds_sp10 = 2131099878;
    public static int ds_sp12 = 2131099879;
    public static int ds_sp13 = 2131099880;
    public static int ds_sp14 = 2131099881;
    public static int ds_sp15 = 2131099882;
    public static int ds_sp16 = 2131099883;
    public static int ds_sp18 = 2131099884;
    public static int ds_sp19 = 2131099885;
    public static int ds_sp20 = 2131099886;
    public static int ds_sp22 = 2131099887;
    public static int ds_sp24 = 2131099888;
    public static int ds_sp26 = 2131099889;
    public static int ds_sp28 = 2131099890;
    public static int ds_sp30 = 2131099891;
    public static int ds_sp46 = 2131099892;
    public static int ds_sp56 = 2131099893;
    public static int ds_sp8 = 2131099894;
    public static int ds_sp86 = 2131099895;
    public static int ds_sp9 = 2131099896;
    public static int header_height = 2131099901;
    /**
     * The px series also runs in text order. px2 (2131100843) comes right after px198
     * (2131100842), so a loop that steps the id by one does not walk sizes in numeric order.
     */
    public static int px10 = 2131100788;
    public static int px100 = 2131100789;
    public static int px102 = 2131100790;
    public static int px104 = 2131100791;
    public static int px106 = 2131100792;
    public static int px108 = 2131100793;
    public static int px110 = 2131100794;
    public static int px112 = 2131100795;
    public static int px114 = 2131100796;
    public static int px116 = 2131100797;
    public static int px118 = 2131100798;
    public static int px12 = 2131100799;
    public static int px120 = 2131100800;
    public static int px122 = 2131100801;
    public static int px124 = 2131100802;
    public static int px126 = 2131100803;
    public static int px128 = 2131100804;
    public static int px130 = 2131100805;
    public static int px132 = 2131100806;
    public static int px134 = 2131100807;
    public static int px136 = 2131100808;
    public static int px138 = 2131100809;
    public static int px14 = 2131100810;
    public static int px140 = 2131100811;
    public static int px142 = 2131100812;
    public static int px144 = 2131100813;
    public static int px146 = 2131100814;
    public static int px148 = 2131100815;
    public static int px150 = 2131100816;
    public static int px152 = 2131100817;
    public static int px154 = 2131100818;
    public static int px156 = 2131100819;
    public static int px158 = 2131100820;
    public static int px16 = 2131100821;
    public static int px160 = 2131100822;
    public static int px162 = 2131100823;
    public static int px164 = 2131100824;
    public static int px166 = 2131100825;
    public static int px168 = 2131100826;
    public static int px170 = 2131100827;
    public static int px172 = 2131100828;
    public static int px174 = 2131100829;
    public static int px176 = 2131100830;
    public static int px178 = 2131100831;
    public static int px18 = 2131100832;
    public static int px180 = 2131100833;
    public static int px182 = 2131100834;
    public static int px184 = 2131100835;
    public static int px186 = 2131100836;
    public static int px188 = 2131100837;
    public static int px190 = 2131100838;
    public static int px192 = 2131100839;
    public static int px194 = 2131100840;
    public static int px196 = 2131100841;
    public static int px198 = 2131100842;
    public static int px2 = 2131100843;
    public static int px20 = 2131100844;
    public static int px200 = 2131100845;
    public static int px202 = 2131100846;
    public static int px204 = 2131100847;
    public static int px206 = 2131100848;
    public static int px208 = 2131100849;
    public static int px210 = 2131100850;
    public static int px212 = 2131100851;
    public static int px214 = 2131100852;
    public static int px216 = 2131100853;
    public static int px218 = 2131100854;
    public static int px22 = 2131100855;
    public static int px220 = 2131100856;
    public static int px222 = 2131100857;
    public static int px224 = 2131100858;
    public static int px226 = 2131100859;
    public static int px228 = 2131100860;
    public static int px230 = 2131100861;
    public static int px232 = 2131100862;
    public static int px234 = 2131100863;
    public static int px236 = 2131100864;
    public static int px238 = 2131100865;
    public static int px24 = 2131100866;
    public static int px240 = 2131100867;
    public static int px242 = 2131100868;
    public static int px244 = 2131100869;
    public static int px246 = 2131100870;
    public static int px248 = 2131100871;
    public static int px250 = 2131100872;
    public static int px252 = 2131100873;
    public static int px254 = 2131100874;
    public static int px256 = 2131100875;
    public static int px258 = 2131100876;
    public static int px26 = 2131100877;
    public static int px260 = 2131100878;
    public static int px262 = 2131100879;
    public static int px264 = 2131100880;
    public static int px266 = 2131100881;
    public static int px268 = 2131100882;
    public static int px270 = 2131100883;
    public static int px272 = 2131100884;
    public static int px274 = 2131100885;
    public static int px276 = 2131100886;
    public static int px278 = 2131100887;
    public static int px28 = 2131100888;
    public static int px280 = 2131100889;
    public static int px282 = 2131100890;
    public static int px284 = 2131100891;
    public static int px286 = 2131100892;
    public static int px288 = 2131100893;
    public static int px290 = 2131100894;
    public static int px292 = 2131100895;
    public static int px294 = 2131100896;
    public static int px296 = 2131100897;
    public static int px298 = 2131100898;
    public static int px30 = 2131100899;
    public static int px300 = 2131100900;
    public static int px302 = 2131100901;
    public static int px304 = 2131100902;
    public static int px306 = 2131100903;
    public static int px308 = 2131100904;
    public static int px310 = 2131100905;
    public static int px312 = 2131100906;
    public static int px314 = 2131100907;
    public static int px316 = 2131100908;
    public static int px318 = 2131100909;
    public static int px32 = 2131100910;
    public static int px320 = 2131100911;
    public static int px322 = 2131100912;
    public static int px324 = 2131100913;
    public static int px326 = 2131100914;
    public static int px328 = 2131100915;
    public static int px330 = 2131100916;
    public static int px332 = 2131100917;
    public static int px334 = 2131100918;
    public static int px336 = 2131100919;
    public static int px338 = 2131100920;
    public static int px34 = 2131100921;
    public static int px340 = 2131100922;
    public static int px342 = 2131100923;
    public static int px344 = 2131100924;
    public static int px346 = 2131100925;
    public static int px348 = 2131100926;
    public static int px350 = 2131100927;
    public static int px352 = 2131100928;
    public static int px354 = 2131100929;
    public static int px356 = 2131100930;
    public static int px358 = 2131100931;
    public static int px36 = 2131100932;
    /**
     * From px360 upward the names step by 10 rather than 2: px360, px370, px380. There is no px362
     * field. A reference to a missing name fails to compile rather than falling back to a nearby
     * size.
     */
    public static int px360 = 2131100933;
    public static int px370 = 2131100934;
    public static int px38 = 2131100935;
    public static int px380 = 2131100936;
    public static int px390 = 2131100937;
    public static int px4 = 2131100938;
    public static int px40 = 2131100939;
    public static int px400 = 2131100940;
    public static int px410 = 2131100941;
    public static int px42 = 2131100942;
    public static int px420 = 2131100943;
    public static int px430 = 2131100944;
    public static int px44 = 2131100945;
    public static int px440 = 2131100946;
    public static int px450 = 2131100947;
    public static int px46 = 2131100948;
    public static int px460 = 2131100949;
    public static int px470 = 2131100950;
    public static int px48 = 2131100951;
    public static int px480 = 2131100952;
    public static int px490 = 2131100953;
    public static int px50 = 2131100954;
    public static int px500 = 2131100955;
    public static int px510 = 2131100956;
    public static int px52 = 2131100957;
    public static int px520 = 2131100958;
    public static int px530 = 2131100959;
    public static int px54 = 2131100960;
    public static int px540 = 2131100961;
    public static int px550 = 2131100962;
    public static int px56 = 2131100963;
    public static int px560 = 2131100964;
    public static int px570 = 2131100965;
    public static int px58 = 2131100966;
    public static int px580 = 2131100967;
    public static int px590 = 2131100968;
    public static int px6 = 2131100969;
    public static int px60 = 2131100970;
    public static int px600 = 2131100971;
    public static int px610 = 2131100972;
    public static int px62 = 2131100973;
    public static int px620 = 2131100974;
    public static int px630 = 2131100975;
    public static int px64 = 2131100976;
    public static int px640 = 2131100977;
    public static int px650 = 2131100978;
    public static int px66 = 2131100979;
    public static int px68 = 2131100980;
    public static int px70 = 2131100981;
    public static int px72 = 2131100982;
    public static int px74 = 2131100983;
    public static int px76 = 2131100984;
    public static int px78 = 2131100985;
    public static int px8 = 2131100986;
    public static int px80 = 2131100987;
    public static int px82 = 2131100988;
    public static int px84 = 2131100989;
    public static int px86 = 2131100990;
    public static int px88 = 2131100991;
    public static int px90 = 2131100992;
    public static int px92 = 2131100993;
    public static int px94 = 2131100994;
    public static int px96 = 2131100995;
    public static int px98 = 2131100996;
    /**
     * sp18 through sp24 are separate ids from ds_sp18 through ds_sp24. For example, sp20 is
     * 2131100999 while ds_sp20 is 2131099886.
     */
    public static int sp18 = 2131100998;
    public static int sp20 = 2131100999;
    public static int sp22 = 2131101000;
    public static int sp24 = 2131101001;
    public static int text_size_header = 2131101003;
}

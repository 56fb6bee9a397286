package com.zennorix.acc.tv;

public final class R {

  private R() {}

  public static final class color {

    public static final int black = 0x7f050028;

    public static final int colorPrimary = 0x7f050036;

    public static final int color_040505 = 0x7f050037;

    public static final int color_101216 = 0x7f050038;

    public static final int color_111111 = 0x7f050039;

    public static final int color_161616 = 0x7f05003a;

    public static final int color_1a20c5ce = 0x7f05003b;

    public static final int color_1d1d28 = 0x7f05003c;

    public static final int color_1fab73 = 0x7f05003d;

    public static final int color_2d2f32 = 0x7f05003e;

    public static final int color_313b54 = 0x7f05003f;

    public static final int color_33000000 = 0x7f050040;

    public static final int color_333333 = 0x7f050041;

    public static final int color_357d83 = 0x7f050042;

    public static final int color_374458 = 0x7f050043;

    public static final int color_3f454e = 0x7f050044;

    public static final int color_409299ad = 0x7f050045;

    public static final int color_53575e = 0x7f050046;

    public static final int color_5c4e94 = 0x7f050047;

    public static final int color_5d5d5d = 0x7f050048;

    public static final int color_666666 = 0x7f050049;

    public static final int color_6a6a6a = 0x7f05004a;

    public static final int color_72767d = 0x7f05004b;

    public static final int color_72ffdd = 0x7f05004c;

    public static final int color_787f91 = 0x7f05004d;

    public static final int color_7c7c7c = 0x7f05004e;

    public static final int color_7f7f7f = 0x7f05004f;

    public static final int color_808080 = 0x7f050050;

    public static final int color_87888a = 0x7f050051;

    public static final int color_8a8b8b = 0x7f050052;

    public static final int color_8fe2e6 = 0x7f050053;

    public static final int color_9299ad = 0x7f050054;

    public static final int color_999999 = 0x7f050055;

    public static final int color_9b9b9b = 0x7f050056;

    public static final int color_9effffff = 0x7f050057;

    public static final int color_F1F8FF = 0x7f050058;

    public static final int color_ababab = 0x7f050059;

    public static final int color_b2b2b2 = 0x7f05005a;

    public static final int color_bbbbbb = 0x7f05005b;

    public static final int color_bbeef0 = 0x7f05005c;

    public static final int color_bdbdbd = 0x7f05005d;

    public static final int color_bef4e2 = 0x7f05005e;

    public static final int color_cccccc = 0x7f05005f;

    public static final int color_d8d8d8 = 0x7f050060;

    public static final int color_dadcdd = 0x7f050061;

    public static final int color_e3e3e3 = 0x7f050062;

    public static final int color_e6e6e6 = 0x7f050063;

    public static final int color_e7f8f9 = 0x7f050064;

    public static final int color_e8f9fa = 0x7f050065;

    public static final int color_e9e9eb = 0x7f050066;

    public static final int color_ebebeb = 0x7f050067;

    public static final int color_ed2c4c = 0x7f050068;

    public static final int color_ed5211 = 0x7f050069;

    public static final int color_ededed = 0x7f05006a;

    public static final int color_eeeeee = 0x7f05006b;

    public static final int color_eef2f5 = 0x7f05006c;

    public static final int color_eefff7 = 0x7f05006d;

    public static final int color_f1f3f2 = 0x7f05006e;

    public static final int color_f2af79 = 0x7f05006f;

    public static final int color_f2f2f2 = 0x7f050070;

    public static final int color_f2f5f9 = 0x7f050071;

    public static final int color_f4ab00 = 0x7f050072;

    public static final int color_f4be97 = 0x7f050073;

    public static final int color_f4f4f7 = 0x7f050074;

    public static final int color_f4fcfd = 0x7f050075;

    public static final int color_f5d5cd = 0x7f050076;

    public static final int color_f5f5f5 = 0x7f050077;

    public static final int color_f5f6f8 = 0x7f050078;

    public static final int color_f8f8f8 = 0x7f050079;

    public static final int color_f8f8fa = 0x7f05007a;

    public static final int color_f9f9f9 = 0x7f05007b;

    public static final int color_faaa71 = 0x7f05007c;

    public static final int color_fabfc9 = 0x7f05007d;

    public static final int color_fafafa = 0x7f05007e;

    public static final int color_fd9100 = 0x7f05007f;

    public static final int color_fdd6b4 = 0x7f050080;

    public static final int color_ff0000 = 0x7f050081;

    public static final int color_ff7800 = 0x7f050082;

    public static final int color_ffeaca = 0x7f050083;

    public static final int color_ffebdd = 0x7f050084;

    public static final int toolbar_title = 0x7f050158;

    public static final int transparent = 0x7f05015b;

    public static final int white = 0x7f050178;

    private color() {}
  }

  public static final class dimen {

    public static final int dp_0 = 0x7f060090;

    public static final int dp_0_5 = 0x7f060091;

    public static final int dp_1 = 0x7f060092;

    public static final int dp_10 = 0x7f060093;

    public static final int dp_100 = 0x7f060094;

    public static final int dp_101 = 0x7f060095;

    public static final int dp_102 = 0x7f060096;

    public static final int dp_103 = 0x7f060097;

    public static final int dp_104 = 0x7f060098;

    public static final int dp_105 = 0x7f060099;

    public static final int dp_106 = 0x7f06009a;

    public static final int dp_107 = 0x7f06009b;

    public static final int dp_108 = 0x7f06009c;

    public static final int dp_109 = 0x7f06009d;

    public static final int dp_11 = 0x7f06009e;

    public static final int dp_110 = 0x7f06009f;

    public static final int dp_111 = 0x7f0600a0;

    public static final int dp_112 = 0x7f0600a1;

    public static final int dp_113 = 0x7f0600a2;

    public static final int dp_114 = 0x7f0600a3;

    public static final int dp_115 = 0x7f0600a4;

    public static final int dp_116 = 0x7f0600a5;

    public static final int dp_117 = 0x7f0600a6;

    public static final int dp_118 = 0x7f0600a7;

    public static final int dp_119 = 0x7f0600a8;

    public static final int dp_12 = 0x7f0600a9;

    public static final int dp_120 = 0x7f0600aa;

    public static final int dp_121 = 0x7f0600ab;

    public static final int dp_122 = 0x7f0600ac;

    public static final int dp_123 = 0x7f0600ad;

    public static final int dp_124 = 0x7f0600ae;

    public static final int dp_125 = 0x7f0600af;

    public static final int dp_126 = 0x7f0600b0;

    public static final int dp_127 = 0x7f0600b1;

    public static final int dp_128 = 0x7f0600b2;

    public static final int dp_129 = 0x7f0600b3;

    public static final int dp_13 = 0x7f0600b4;

    public static final int dp_130 = 0x7f0600b5;

    public static final int dp_131 = 0x7f0600b6;

    public static final int dp_132 = 0x7f0600b7;

    public static final int dp_133 = 0x7f0600b8;

    public static final int dp_134 = 0x7f0600b9;

    public static final int dp_135 = 0x7f0600ba;

    public static final int dp_136 = 0x7f0600bb;

    public static final int dp_137 = 0x7f0600bc;

    public static final int dp_138 = 0x7f0600bd;

    public static final int dp_139 = 0x7f0600be;

    public static final int dp_14 = 0x7f0600bf;

    public static final int dp_140 = 0x7f0600c0;

    public static final int dp_141 = 0x7f0600c1;

    public static final int dp_142 = 0x7f0600c2;

    public static final int dp_143 = 0x7f0600c3;

    public static final int dp_144 = 0x7f0600c4;

    public static final int dp_145 = 0x7f0600c5;

    public static final int dp_146 = 0x7f0600c6;

    public static final int dp_147 = 0x7f0600c7;

    public static final int dp_148 = 0x7f0600c8;

    public static final int dp_149 = 0x7f0600c9;

    public static final int dp_15 = 0x7f0600ca;

    public static final int dp_150 = 0x7f0600cb;

    public static final int dp_151 = 0x7f0600cc;

    public static final int dp_152 = 0x7f0600cd;

    public static final int dp_153 = 0x7f0600ce;

    public static final int dp_154 = 0x7f0600cf;

    public static final int dp_155 = 0x7f0600d0;

    public static final int dp_156 = 0x7f0600d1;

    public static final int dp_157 = 0x7f0600d2;

    public static final int dp_158 = 0x7f0600d3;

    public static final int dp_159 = 0x7f0600d4;

    public static final int dp_16 = 0x7f0600d5;

    public static final int dp_160 = 0x7f0600d6;

    public static final int dp_161 = 0x7f0600d7;

    public static final int dp_162 = 0x7f0600d8;

    public static final int dp_163 = 0x7f0600d9;

    public static final int dp_164 = 0x7f0600da;

    public static final int dp_165 = 0x7f0600db;

    public static final int dp_166 = 0x7f0600dc;

    public static final int dp_167 = 0x7f0600dd;

    public static final int dp_168 = 0x7f0600de;

    public static final int dp_169 = 0x7f0600df;

    public static final int dp_17 = 0x7f0600e0;

    public static final int dp_170 = 0x7f0600e1;

    public static final int dp_171 = 0x7f0600e2;

    public static final int dp_172 = 0x7f0600e3;

    public static final int dp_173 = 0x7f0600e4;

    public static final int dp_174 = 0x7f0600e5;

    public static final int dp_175 = 0x7f0600e6;

    public static final int dp_176 = 0x7f0600e7;

    public static final int dp_177 = 0x7f0600e8;

    public static final int dp_178 = 0x7f0600e9;

    public static final int dp_179 = 0x7f0600ea;

    public static final int dp_18 = 0x7f0600eb;

    public static final int dp_180 = 0x7f0600ec;

    public static final int dp_181 = 0x7f0600ed;

    public static final int dp_182 = 0x7f0600ee;

    public static final int dp_183 = 0x7f0600ef;

    public static final int dp_184 = 0x7f0600f0;

    public static final int dp_185 = 0x7f0600f1;

    public static final int dp_186 = 0x7f0600f2;

    public static final int dp_187 = 0x7f0600f3;

    public static final int dp_188 = 0x7f0600f4;

    public static final int dp_189 = 0x7f0600f5;

    public static final int dp_19 = 0x7f0600f6;

    public static final int dp_190 = 0x7f0600f7;

    public static final int dp_191 = 0x7f0600f8;

    public static final int dp_192 = 0x7f0600f9;

    public static final int dp_193 = 0x7f0600fa;

    public static final int dp_194 = 0x7f0600fb;

    public static final int dp_195 = 0x7f0600fc;

    public static final int dp_196 = 0x7f0600fd;

    public static final int dp_197 = 0x7f0600fe;

    public static final int dp_198 = 0x7f0600ff;

    public static final int dp_199 = 0x7f060100;

    public static final int dp_2 = 0x7f060101;

    public static final int dp_20 = 0x7f060102;

    public static final int dp_200 = 0x7f060103;

    public static final int dp_201 = 0x7f060104;

    public static final int dp_202 = 0x7f060105;

    public static final int dp_203 = 0x7f060106;

    public static final int dp_204 = 0x7f060107;

    public static final int dp_205 = 0x7f060108;

    public static final int dp_206 = 0x7f060109;

    public static final int dp_207 = 0x7f06010a;

    public static final int dp_208 = 0x7f06010b;

    public static final int dp_209 = 0x7f06010c;

    public static final int dp_21 = 0x7f06010d;

    public static final int dp_210 = 0x7f06010e;

    public static final int dp_211 = 0x7f06010f;

    public static final int dp_212 = 0x7f060110;

    public static final int dp_213 = 0x7f060111;

    public static final int dp_214 = 0x7f060112;

    public static final int dp_215 = 0x7f060113;

    public static final int dp_216 = 0x7f060114;

    public static final int dp_217 = 0x7f060115;

    public static final int dp_218 = 0x7f060116;

    public static final int dp_219 = 0x7f060117;

    public static final int dp_22 = 0x7f060118;

    public static final int dp_220 = 0x7f060119;

    public static final int dp_221 = 0x7f06011a;

    public static final int dp_222 = 0x7f06011b;

    public static final int dp_223 = 0x7f06011c;

    public static final int dp_224 = 0x7f06011d;

    public static final int dp_225 = 0x7f06011e;

    public static final int dp_226 = 0x7f06011f;

    public static final int dp_227 = 0x7f060120;

    public static final int dp_228 = 0x7f060121;

    public static final int dp_229 = 0x7f060122;

    public static final int dp_23 = 0x7f060123;

    public static final int dp_230 = 0x7f060124;

    public static final int dp_231 = 0x7f060125;

    public static final int dp_232 = 0x7f060126;

    public static final int dp_233 = 0x7f060127;

    public static final int dp_234 = 0x7f060128;

    public static final int dp_235 = 0x7f060129;

    public static final int dp_236 = 0x7f06012a;

    public static final int dp_237 = 0x7f06012b;

    public static final int dp_238 = 0x7f06012c;

    public static final int dp_239 = 0x7f06012d;

    public static final int dp_24 = 0x7f06012e;

    public static final int dp_240 = 0x7f06012f;

    public static final int dp_241 = 0x7f060130;

    public static final int dp_242 = 0x7f060131;

    public static final int dp_243 = 0x7f060132;

    public static final int dp_244 = 0x7f060133;

    public static final int dp_245 = 0x7f060134;

    public static final int dp_246 = 0x7f060135;

    public static final int dp_247 = 0x7f060136;

    public static final int dp_248 = 0x7f060137;

    public static final int dp_249 = 0x7f060138;

    public static final int dp_25 = 0x7f060139;

    public static final int dp_250 = 0x7f06013a;

    public static final int dp_251 = 0x7f06013b;

    public static final int dp_252 = 0x7f06013c;

    public static final int dp_253 = 0x7f06013d;

    public static final int dp_254 = 0x7f06013e;

    public static final int dp_255 = 0x7f06013f;

    public static final int dp_256 = 0x7f060140;

    public static final int dp_257 = 0x7f060141;

    public static final int dp_258 = 0x7f060142;

    public static final int dp_259 = 0x7f060143;

    public static final int dp_26 = 0x7f060144;

    public static final int dp_260 = 0x7f060145;

    public static final int dp_261 = 0x7f060146;

    public static final int dp_262 = 0x7f060147;

    public static final int dp_263 = 0x7f060148;

    public static final int dp_264 = 0x7f060149;

    public static final int dp_265 = 0x7f06014a;

    public static final int dp_266 = 0x7f06014b;

    public static final int dp_267 = 0x7f06014c;

    public static final int dp_268 = 0x7f06014d;

    public static final int dp_269 = 0x7f06014e;

    public static final int dp_27 = 0x7f06014f;

    public static final int dp_270 = 0x7f060150;

    public static final int dp_271 = 0x7f060151;

    public static final int dp_272 = 0x7f060152;

    public static final int dp_273 = 0x7f060153;

    public static final int dp_274 = 0x7f060154;

    public static final int dp_275 = 0x7f060155;

    public static final int dp_276 = 0x7f060156;

    public static final int dp_277 = 0x7f060157;

    public static final int dp_278 = 0x7f060158;

    public static final int dp_279 = 0x7f060159;

    public static final int dp_28 = 0x7f06015a;

    public static final int dp_280 = 0x7f06015b;

    public static final int dp_281 = 0x7f06015c;

    public static final int dp_282 = 0x7f06015d;

    public static final int dp_283 = 0x7f06015e;

    public static final int dp_284 = 0x7f06015f;

    public static final int dp_285 = 0x7f060160;

    public static final int dp_286 = 0x7f060161;

    public static final int dp_287 = 0x7f060162;

    public static final int dp_288 = 0x7f060163;

    public static final int dp_289 = 0x7f060164;

    public static final int dp_29 = 0x7f060165;

    public static final int dp_290 = 0x7f060166;

    public static final int dp_291 = 0x7f060167;

    public static final int dp_292 = 0x7f060168;

    public static final int dp_293 = 0x7f060169;

    public static final int dp_294 = 0x7f06016a;

    public static final int dp_295 = 0x7f06016b;

    public static final int dp_296 = 0x7f06016c;

    public static final int dp_297 = 0x7f06016d;

    public static final int dp_298 = 0x7f06016e;

    public static final int dp_299 = 0x7f06016f;

    public static final int dp_3 = 0x7f060170;

    public static final int dp_30 = 0x7f060171;

    public static final int dp_300 = 0x7f060172;

    public static final int dp_301 = 0x7f060173;

    public static final int dp_302 = 0x7f060174;

    public static final int dp_303 = 0x7f060175;

    public static final int dp_304 = 0x7f060176;

    public static final int dp_305 = 0x7f060177;

    public static final int dp_306 = 0x7f060178;

    public static final int dp_307 = 0x7f060179;

    public static final int dp_308 = 0x7f06017a;

    public static final int dp_309 = 0x7f06017b;

    public static final int dp_31 = 0x7f06017c;

    public static final int dp_310 = 0x7f06017d;

    public static final int dp_311 = 0x7f06017e;

    public static final int dp_312 = 0x7f06017f;

    public static final int dp_313 = 0x7f060180;

    public static final int dp_314 = 0x7f060181;

    public static final int dp_315 = 0x7f060182;

    public static final int dp_316 = 0x7f060183;

    public static final int dp_317 = 0x7f060184;

    public static final int dp_318 = 0x7f060185;

    public static final int dp_319 = 0x7f060186;

    public static final int dp_32 = 0x7f060187;

    public static final int dp_320 = 0x7f060188;

    public static final int dp_321 = 0x7f060189;

    public static final int dp_322 = 0x7f06018a;

    public static final int dp_323 = 0x7f06018b;

    public static final int dp_324 = 0x7f06018c;

    public static final int dp_325 = 0x7f06018d;

    public static final int dp_326 = 0x7f06018e;

    public static final int dp_327 = 0x7f06018f;

    public static final int dp_328 = 0x7f060190;

    public static final int dp_329 = 0x7f060191;

    public static final int dp_33 = 0x7f060192;

    public static final int dp_330 = 0x7f060193;

    public static final int dp_331 = 0x7f060194;

    public static final int dp_332 = 0x7f060195;

    public static final int dp_333 = 0x7f060196;

    public static final int dp_334 = 0x7f060197;

    public static final int dp_335 = 0x7f060198;

    public static final int dp_336 = 0x7f060199;

    public static final int dp_337 = 0x7f06019a;

    public static final int dp_338 = 0x7f06019b;

    public static final int dp_339 = 0x7f06019c;

    public static final int dp_34 = 0x7f06019d;

    public static final int dp_340 = 0x7f06019e;

    public static final int dp_341 = 0x7f06019f;

    public static final int dp_342 = 0x7f0601a0;

    public static final int dp_343 = 0x7f0601a1;

    public static final int dp_344 = 0x7f0601a2;

    public static final int dp_345 = 0x7f0601a3;

    public static final int dp_346 = 0x7f0601a4;

    public static final int dp_347 = 0x7f0601a5;

    public static final int dp_348 = 0x7f0601a6;

    public static final int dp_349 = 0x7f0601a7;

    public static final int dp_35 = 0x7f0601a8;

    public static final int dp_350 = 0x7f0601a9;

    public static final int dp_351 = 0x7f0601aa;

    public static final int dp_352 = 0x7f0601ab;

    public static final int dp_353 = 0x7f0601ac;

    public static final int dp_354 = 0x7f0601ad;

    public static final int dp_355 = 0x7f0601ae;

    public static final int dp_356 = 0x7f0601af;

    public static final int dp_357 = 0x7f0601b0;

    public static final int dp_358 = 0x7f0601b1;

    public static final int dp_359 = 0x7f0601b2;

    public static final int dp_36 = 0x7f0601b3;

    public static final int dp_360 = 0x7f0601b4;

    public static final int dp_361 = 0x7f0601b5;

    public static final int dp_362 = 0x7f0601b6;

    public static final int dp_363 = 0x7f0601b7;

    public static final int dp_364 = 0x7f0601b8;

    public static final int dp_365 = 0x7f0601b9;

    public static final int dp_366 = 0x7f0601ba;

    public static final int dp_367 = 0x7f0601bb;

    public static final int dp_368 = 0x7f0601bc;

    public static final int dp_369 = 0x7f0601bd;

    public static final int dp_37 = 0x7f0601be;

    public static final int dp_370 = 0x7f0601bf;

    public static final int dp_371 = 0x7f0601c0;

    public static final int dp_372 = 0x7f0601c1;

    public static final int dp_373 = 0x7f0601c2;

    public static final int dp_374 = 0x7f0601c3;

    public static final int dp_375 = 0x7f0601c4;

    public static final int dp_376 = 0x7f0601c5;

    public static final int dp_377 = 0x7f0601c6;

    public static final int dp_378 = 0x7f0601c7;

    public static final int dp_379 = 0x7f0601c8;

    public static final int dp_38 = 0x7f0601c9;

    public static final int dp_380 = 0x7f0601ca;

    public static final int dp_381 = 0x7f0601cb;

    public static final int dp_382 = 0x7f0601cc;

    public static final int dp_383 = 0x7f0601cd;

    public static final int dp_384 = 0x7f0601ce;

    public static final int dp_385 = 0x7f0601cf;

    public static final int dp_386 = 0x7f0601d0;

    public static final int dp_387 = 0x7f0601d1;

    public static final int dp_388 = 0x7f0601d2;

    public static final int dp_389 = 0x7f0601d3;

    public static final int dp_39 = 0x7f0601d4;

    public static final int dp_390 = 0x7f0601d5;

    public static final int dp_391 = 0x7f0601d6;

    public static final int dp_392 = 0x7f0601d7;

    public static final int dp_393 = 0x7f0601d8;

    public static final int dp_394 = 0x7f0601d9;

    public static final int dp_395 = 0x7f0601da;

    public static final int dp_396 = 0x7f0601db;

    public static final int dp_397 = 0x7f0601dc;

    public static final int dp_398 = 0x7f0601dd;

    public static final int dp_399 = 0x7f0601de;

    public static final int dp_4 = 0x7f0601df;

    public static final int dp_40 = 0x7f0601e0;

    public static final int dp_400 = 0x7f0601e1;

    public static final int dp_401 = 0x7f0601e2;

    public static final int dp_402 = 0x7f0601e3;

    public static final int dp_403 = 0x7f0601e4;

    public static final int dp_404 = 0x7f0601e5;

    public static final int dp_405 = 0x7f0601e6;

    public static final int dp_406 = 0x7f0601e7;

    public static final int dp_407 = 0x7f0601e8;

    public static final int dp_408 = 0x7f0601e9;

    public static final int dp_409 = 0x7f0601ea;

    public static final int dp_41 = 0x7f0601eb;

    public static final int dp_410 = 0x7f0601ec;

    public static final int dp_411 = 0x7f0601ed;

    public static final int dp_412 = 0x7f0601ee;

    public static final int dp_413 = 0x7f0601ef;

    public static final int dp_414 = 0x7f0601f0;

    public static final int dp_415 = 0x7f0601f1;

    public static final int dp_416 = 0x7f0601f2;

    public static final int dp_417 = 0x7f0601f3;

    public static final int dp_418 = 0x7f0601f4;

    public static final int dp_419 = 0x7f0601f5;

    public static final int dp_42 = 0x7f0601f6;

    public static final int dp_420 = 0x7f0601f7;

    public static final int dp_421 = 0x7f0601f8;

    public static final int dp_422 = 0x7f0601f9;

    public static final int dp_423 = 0x7f0601fa;

    public static final int dp_424 = 0x7f0601fb;

    public static final int dp_425 = 0x7f0601fc;

    public static final int dp_426 = 0x7f0601fd;

    public static final int dp_427 = 0x7f0601fe;

    public static final int dp_428 = 0x7f0601ff;

    public static final int dp_429 = 0x7f060200;

    public static final int dp_43 = 0x7f060201;

    public static final int dp_430 = 0x7f060202;

    public static final int dp_431 = 0x7f060203;

    public static final int dp_432 = 0x7f060204;

    public static final int dp_433 = 0x7f060205;

    public static final int dp_434 = 0x7f060206;

    public static final int dp_435 = 0x7f060207;

    public static final int dp_436 = 0x7f060208;

    public static final int dp_437 = 0x7f060209;

    public static final int dp_438 = 0x7f06020a;

    public static final int dp_439 = 0x7f06020b;

    public static final int dp_44 = 0x7f06020c;

    public static final int dp_440 = 0x7f06020d;

    public static final int dp_441 = 0x7f06020e;

    public static final int dp_442 = 0x7f06020f;

    public static final int dp_443 = 0x7f060210;

    public static final int dp_444 = 0x7f060211;

    public static final int dp_445 = 0x7f060212;

    public static final int dp_446 = 0x7f060213;

    public static final int dp_447 = 0x7f060214;

    public static final int dp_448 = 0x7f060215;

    public static final int dp_449 = 0x7f060216;

    public static final int dp_45 = 0x7f060217;

    public static final int dp_450 = 0x7f060218;

    public static final int dp_451 = 0x7f060219;

    public static final int dp_452 = 0x7f06021a;

    public static final int dp_453 = 0x7f06021b;

    public static final int dp_454 = 0x7f06021c;

    public static final int dp_455 = 0x7f06021d;

    public static final int dp_456 = 0x7f06021e;

    public static final int dp_457 = 0x7f06021f;

    public static final int dp_458 = 0x7f060220;

    public static final int dp_459 = 0x7f060221;

    public static final int dp_46 = 0x7f060222;

    public static final int dp_460 = 0x7f060223;

    public static final int dp_461 = 0x7f060224;

    public static final int dp_462 = 0x7f060225;

    public static final int dp_463 = 0x7f060226;

    public static final int dp_464 = 0x7f060227;

    public static final int dp_465 = 0x7f060228;

    public static final int dp_466 = 0x7f060229;

    public static final int dp_467 = 0x7f06022a;

    public static final int dp_468 = 0x7f06022b;

    public static final int dp_469 = 0x7f06022c;

    public static final int dp_47 = 0x7f06022d;

    public static final int dp_470 = 0x7f06022e;

    public static final int dp_471 = 0x7f06022f;

    public static final int dp_472 = 0x7f060230;

    public static final int dp_473 = 0x7f060231;

    public static final int dp_474 = 0x7f060232;

    public static final int dp_475 = 0x7f060233;

    public static final int dp_476 = 0x7f060234;

    public static final int dp_477 = 0x7f060235;

    public static final int dp_478 = 0x7f060236;

    public static final int dp_479 = 0x7f060237;

    public static final int dp_48 = 0x7f060238;

    public static final int dp_480 = 0x7f060239;

    public static final int dp_481 = 0x7f06023a;

    public static final int dp_482 = 0x7f06023b;

    public static final int dp_483 = 0x7f06023c;

    public static final int dp_484 = 0x7f06023d;

    public static final int dp_485 = 0x7f06023e;

    public static final int dp_486 = 0x7f06023f;

    public static final int dp_487 = 0x7f060240;

    public static final int dp_488 = 0x7f060241;

    public static final int dp_489 = 0x7f060242;

    public static final int dp_49 = 0x7f060243;

    public static final int dp_490 = 0x7f060244;

    public static final int dp_491 = 0x7f060245;

    public static final int dp_492 = 0x7f060246;

    public static final int dp_493 = 0x7f060247;

    public static final int dp_494 = 0x7f060248;

    public static final int dp_495 = 0x7f060249;

    public static final int dp_496 = 0x7f06024a;

    public static final int dp_497 = 0x7f06024b;

    public static final int dp_498 = 0x7f06024c;

    public static final int dp_499 = 0x7f06024d;

    public static final int dp_5 = 0x7f06024e;

    public static final int dp_50 = 0x7f06024f;

    public static final int dp_500 = 0x7f060250;

    public static final int dp_501 = 0x7f060251;

    public static final int dp_502 = 0x7f060252;

    public static final int dp_503 = 0x7f060253;

    public static final int dp_504 = 0x7f060254;

    public static final int dp_505 = 0x7f060255;

    public static final int dp_506 = 0x7f060256;

    public static final int dp_507 = 0x7f060257;

    public static final int dp_508 = 0x7f060258;

    public static final int dp_509 = 0x7f060259;

    public static final int dp_51 = 0x7f06025a;

    public static final int dp_510 = 0x7f06025b;

    public static final int dp_511 = 0x7f06025c;

    public static final int dp_512 = 0x7f06025d;

    public static final int dp_513 = 0x7f06025e;

    public static final int dp_514 = 0x7f06025f;

    public static final int dp_515 = 0x7f060260;

    public static final int dp_516 = 0x7f060261;

    public static final int dp_517 = 0x7f060262;

    public static final int dp_518 = 0x7f060263;

    public static final int dp_519 = 0x7f060264;

    public static final int dp_52 = 0x7f060265;

    public static final int dp_520 = 0x7f060266;

    public static final int dp_521 = 0x7f060267;

    public static final int dp_522 = 0x7f060268;

    public static final int dp_523 = 0x7f060269;

    public static final int dp_524 = 0x7f06026a;

    public static final int dp_525 = 0x7f06026b;

    public static final int dp_526 = 0x7f06026c;

    public static final int dp_527 = 0x7f06026d;

    public static final int dp_528 = 0x7f06026e;

    public static final int dp_529 = 0x7f06026f;

    public static final int dp_53 = 0x7f060270;

    public static final int dp_530 = 0x7f060271;

    public static final int dp_531 = 0x7f060272;

    public static final int dp_532 = 0x7f060273;

    public static final int dp_533 = 0x7f060274;

    public static final int dp_534 = 0x7f060275;

    public static final int dp_535 = 0x7f060276;

    public static final int dp_536 = 0x7f060277;

    public static final int dp_537 = 0x7f060278;

    public static final int dp_538 = 0x7f060279;

    public static final int dp_539 = 0x7f06027a;

    public static final int dp_54 = 0x7f06027b;

    public static final int dp_540 = 0x7f06027c;

    public static final int dp_541 = 0x7f06027d;

    public static final int dp_542 = 0x7f06027e;

    public static final int dp_543 = 0x7f06027f;

    public static final int dp_544 = 0x7f060280;

    public static final int dp_545 = 0x7f060281;

    public static final int dp_546 = 0x7f060282;

    public static final int dp_547 = 0x7f060283;

    public static final int dp_548 = 0x7f060284;

    public static final int dp_549 = 0x7f060285;

    public static final int dp_55 = 0x7f060286;

    public static final int dp_550 = 0x7f060287;

    public static final int dp_551 = 0x7f060288;

    public static final int dp_552 = 0x7f060289;

    public static final int dp_553 = 0x7f06028a;

    public static final int dp_554 = 0x7f06028b;

    public static final int dp_555 = 0x7f06028c;

    public static final int dp_556 = 0x7f06028d;

    public static final int dp_557 = 0x7f06028e;

    public static final int dp_558 = 0x7f06028f;

    public static final int dp_559 = 0x7f060290;

    public static final int dp_56 = 0x7f060291;

    public static final int dp_560 = 0x7f060292;

    public static final int dp_561 = 0x7f060293;

    public static final int dp_562 = 0x7f060294;

    public static final int dp_563 = 0x7f060295;

    public static final int dp_564 = 0x7f060296;

    public static final int dp_565 = 0x7f060297;

    public static final int dp_566 = 0x7f060298;

    public static final int dp_567 = 0x7f060299;

    public static final int dp_568 = 0x7f06029a;

    public static final int dp_569 = 0x7f06029b;

    public static final int dp_57 = 0x7f06029c;

    public static final int dp_570 = 0x7f06029d;

    public static final int dp_571 = 0x7f06029e;

    public static final int dp_572 = 0x7f06029f;

    public static final int dp_573 = 0x7f0602a0;

    public static final int dp_574 = 0x7f0602a1;

    public static final int dp_575 = 0x7f0602a2;

    public static final int dp_576 = 0x7f0602a3;

    public static final int dp_577 = 0x7f0602a4;

    public static final int dp_578 = 0x7f0602a5;

    public static final int dp_579 = 0x7f0602a6;

    public static final int dp_58 = 0x7f0602a7;

    public static final int dp_580 = 0x7f0602a8;

    public static final int dp_581 = 0x7f0602a9;

    public static final int dp_582 = 0x7f0602aa;

    public static final int dp_583 = 0x7f0602ab;

    public static final int dp_584 = 0x7f0602ac;

    public static final int dp_585 = 0x7f0602ad;

    public static final int dp_586 = 0x7f0602ae;

    public static final int dp_587 = 0x7f0602af;

    public static final int dp_588 = 0x7f0602b0;

    public static final int dp_589 = 0x7f0602b1;

    public static final int dp_59 = 0x7f0602b2;

    public static final int dp_590 = 0x7f0602b3;

    public static final int dp_591 = 0x7f0602b4;

    public static final int dp_592 = 0x7f0602b5;

    public static final int dp_593 = 0x7f0602b6;

    public static final int dp_594 = 0x7f0602b7;

    public static final int dp_595 = 0x7f0602b8;

    public static final int dp_596 = 0x7f0602b9;

    public static final int dp_597 = 0x7f0602ba;

    public static final int dp_598 = 0x7f0602bb;

    public static final int dp_599 = 0x7f0602bc;

    public static final int dp_6 = 0x7f0602bd;

    public static final int dp_60 = 0x7f0602be;

    public static final int dp_600 = 0x7f0602bf;

    public static final int dp_601 = 0x7f0602c0;

    public static final int dp_602 = 0x7f0602c1;

    public static final int dp_603 = 0x7f0602c2;

    public static final int dp_604 = 0x7f0602c3;

    public static final int dp_605 = 0x7f0602c4;

    public static final int dp_606 = 0x7f0602c5;

    public static final int dp_607 = 0x7f0602c6;

    public static final int dp_608 = 0x7f0602c7;

    public static final int dp_609 = 0x7f0602c8;

    public static final int dp_61 = 0x7f0602c9;

    public static final int dp_610 = 0x7f0602ca;

    public static final int dp_611 = 0x7f0602cb;

    public static final int dp_612 = 0x7f0602cc;

    public static final int dp_613 = 0x7f0602cd;

    public static final int dp_614 = 0x7f0602ce;

    public static final int dp_615 = 0x7f0602cf;

    public static final int dp_616 = 0x7f0602d0;

    public static final int dp_617 = 0x7f0602d1;

    public static final int dp_618 = 0x7f0602d2;

    public static final int dp_619 = 0x7f0602d3;

    public static final int dp_62 = 0x7f0602d4;

    public static final int dp_620 = 0x7f0602d5;

    public static final int dp_621 = 0x7f0602d6;

    public static final int dp_622 = 0x7f0602d7;

    public static final int dp_623 = 0x7f0602d8;

    public static final int dp_624 = 0x7f0602d9;

    public static final int dp_625 = 0x7f0602da;

    public static final int dp_626 = 0x7f0602db;

    public static final int dp_627 = 0x7f0602dc;

    public static final int dp_628 = 0x7f0602dd;

    public static final int dp_629 = 0x7f0602de;

    public static final int dp_63 = 0x7f0602df;

    public static final int dp_630 = 0x7f0602e0;

    public static final int dp_631 = 0x7f0602e1;

    public static final int dp_632 = 0x7f0602e2;

    public static final int dp_633 = 0x7f0602e3;

    public static final int dp_634 = 0x7f0602e4;

    public static final int dp_635 = 0x7f0602e5;

    public static final int dp_636 = 0x7f0602e6;

    public static final int dp_637 = 0x7f0602e7;

    public static final int dp_638 = 0x7f0602e8;

    public static final int dp_639 = 0x7f0602e9;

    public static final int dp_64 = 0x7f0602ea;

    public static final int dp_640 = 0x7f0602eb;

    public static final int dp_641 = 0x7f0602ec;

    public static final int dp_642 = 0x7f0602ed;

    public static final int dp_643 = 0x7f0602ee;

    public static final int dp_644 = 0x7f0602ef;

    public static final int dp_645 = 0x7f0602f0;

    public static final int dp_646 = 0x7f0602f1;

    public static final int dp_647 = 0x7f0602f2;

    public static final int dp_648 = 0x7f0602f3;

    public static final int dp_649 = 0x7f0602f4;

    public static final int dp_65 = 0x7f0602f5;

    public static final int dp_650 = 0x7f0602f6;

    public static final int dp_651 = 0x7f0602f7;

    public static final int dp_652 = 0x7f0602f8;

    public static final int dp_653 = 0x7f0602f9;

    public static final int dp_654 = 0x7f0602fa;

    public static final int dp_655 = 0x7f0602fb;

    public static final int dp_656 = 0x7f0602fc;

    public static final int dp_657 = 0x7f0602fd;

    public static final int dp_658 = 0x7f0602fe;

    public static final int dp_659 = 0x7f0602ff;

    public static final int dp_66 = 0x7f060300;

    public static final int dp_660 = 0x7f060301;

    public static final int dp_661 = 0x7f060302;

    public static final int dp_662 = 0x7f060303;

    public static final int dp_663 = 0x7f060304;

    public static final int dp_664 = 0x7f060305;

    public static final int dp_665 = 0x7f060306;

    public static final int dp_666 = 0x7f060307;

    public static final int dp_667 = 0x7f060308;

    public static final int dp_668 = 0x7f060309;

    public static final int dp_669 = 0x7f06030a;

    public static final int dp_67 = 0x7f06030b;

    public static final int dp_670 = 0x7f06030c;

    public static final int dp_671 = 0x7f06030d;

    public static final int dp_672 = 0x7f06030e;

    public static final int dp_673 = 0x7f06030f;

    public static final int dp_674 = 0x7f060310;

    public static final int dp_675 = 0x7f060311;

    public static final int dp_676 = 0x7f060312;

    public static final int dp_677 = 0x7f060313;

    public static final int dp_678 = 0x7f060314;

    public static final int dp_679 = 0x7f060315;

    public static final int dp_68 = 0x7f060316;

    public static final int dp_680 = 0x7f060317;

    public static final int dp_681 = 0x7f060318;

    public static final int dp_682 = 0x7f060319;

    public static final int dp_683 = 0x7f06031a;

    public static final int dp_684 = 0x7f06031b;

    public static final int dp_685 = 0x7f06031c;

    public static final int dp_686 = 0x7f06031d;

    public static final int dp_687 = 0x7f06031e;

    public static final int dp_688 = 0x7f06031f;

    public static final int dp_689 = 0x7f060320;

    public static final int dp_69 = 0x7f060321;

    public static final int dp_690 = 0x7f060322;

    public static final int dp_691 = 0x7f060323;

    public static final int dp_692 = 0x7f060324;

    public static final int dp_693 = 0x7f060325;

    public static final int dp_694 = 0x7f060326;

    public static final int dp_695 = 0x7f060327;

    public static final int dp_696 = 0x7f060328;

    public static final int dp_697 = 0x7f060329;

    public static final int dp_698 = 0x7f06032a;

    public static final int dp_699 = 0x7f06032b;

    public static final int dp_7 = 0x7f06032c;

    public static final int dp_70 = 0x7f06032d;

    public static final int dp_700 = 0x7f06032e;

    public static final int dp_701 = 0x7f06032f;

    public static final int dp_702 = 0x7f060330;

    public static final int dp_703 = 0x7f060331;

    public static final int dp_704 = 0x7f060332;

    public static final int dp_705 = 0x7f060333;

    public static final int dp_706 = 0x7f060334;

    public static final int dp_707 = 0x7f060335;

    public static final int dp_708 = 0x7f060336;

    public static final int dp_709 = 0x7f060337;

    public static final int dp_71 = 0x7f060338;

    public static final int dp_710 = 0x7f060339;

    public static final int dp_711 = 0x7f06033a;

    public static final int dp_712 = 0x7f06033b;

    public static final int dp_713 = 0x7f06033c;

    public static final int dp_714 = 0x7f06033d;

    public static final int dp_715 = 0x7f06033e;

    public static final int dp_716 = 0x7f06033f;

    public static final int dp_717 = 0x7f060340;

    public static final int dp_718 = 0x7f060341;

    public static final int dp_719 = 0x7f060342;

    public static final int dp_72 = 0x7f060343;

    public static final int dp_720 = 0x7f060344;

    public static final int dp_73 = 0x7f060345;

    public static final int dp_74 = 0x7f060346;

    public static final int dp_75 = 0x7f060347;

    public static final int dp_76 = 0x7f060348;

    public static final int dp_77 = 0x7f060349;

    public static final int dp_78 = 0x7f06034a;

    public static final int dp_79 = 0x7f06034b;

    public static final int dp_8 = 0x7f06034c;

    public static final int dp_80 = 0x7f06034d;

    public static final int dp_81 = 0x7f06034e;

    public static final int dp_82 = 0x7f06034f;

    public static final int dp_83 = 0x7f060350;

    public static final int dp_84 = 0x7f060351;

    public static final int dp_85 = 0x7f060352;

    public static final int dp_86 = 0x7f060353;

    public static final int dp_87 = 0x7f060354;

    public static final int dp_88 = 0x7f060355;

    public static final int dp_89 = 0x7f060356;

    public static final int dp_9 = 0x7f060357;

    public static final int dp_90 = 0x7f060358;

    public static final int dp_91 = 0x7f060359;

    public static final int dp_92 = 0x7f06035a;

    public static final int dp_93 = 0x7f06035b;

    public static final int dp_94 = 0x7f06035c;

    public static final int dp_95 = 0x7f06035d;

    public static final int dp_96 = 0x7f06035e;

    public static final int dp_97 = 0x7f06035f;

    public static final int dp_98 = 0x7f060360;

    public static final int dp_99 = 0x7f060361;

    public static final int dp_m_1 = 0x7f060362;

    public static final int dp_m_10 = 0x7f060363;

    public static final int dp_m_11 = 0x7f060364;

    public static final int dp_m_12 = 0x7f060365;

    public static final int dp_m_13 = 0x7f060366;

    public static final int dp_m_14 = 0x7f060367;

    public static final int dp_m_15 = 0x7f060368;

    public static final int dp_m_16 = 0x7f060369;

    public static final int dp_m_17 = 0x7f06036a;

    public static final int dp_m_18 = 0x7f06036b;

    public static final int dp_m_19 = 0x7f06036c;

    public static final int dp_m_2 = 0x7f06036d;

    public static final int dp_m_20 = 0x7f06036e;

    public static final int dp_m_21 = 0x7f06036f;

    public static final int dp_m_22 = 0x7f060370;

    public static final int dp_m_23 = 0x7f060371;

    public static final int dp_m_24 = 0x7f060372;

    public static final int dp_m_25 = 0x7f060373;

    public static final int dp_m_26 = 0x7f060374;

    public static final int dp_m_27 = 0x7f060375;

    public static final int dp_m_28 = 0x7f060376;

    public static final int dp_m_29 = 0x7f060377;

    public static final int dp_m_3 = 0x7f060378;

    public static final int dp_m_30 = 0x7f060379;

    public static final int dp_m_31 = 0x7f06037a;

    public static final int dp_m_32 = 0x7f06037b;

    public static final int dp_m_33 = 0x7f06037c;

    public static final int dp_m_34 = 0x7f06037d;

    public static final int dp_m_35 = 0x7f06037e;

    public static final int dp_m_36 = 0x7f06037f;

    public static final int dp_m_37 = 0x7f060380;

    public static final int dp_m_38 = 0x7f060381;

    public static final int dp_m_39 = 0x7f060382;

    public static final int dp_m_4 = 0x7f060383;

    public static final int dp_m_40 = 0x7f060384;

    public static final int dp_m_41 = 0x7f060385;

    public static final int dp_m_42 = 0x7f060386;

    public static final int dp_m_43 = 0x7f060387;

    public static final int dp_m_44 = 0x7f060388;

    public static final int dp_m_45 = 0x7f060389;

    public static final int dp_m_46 = 0x7f06038a;

    public static final int dp_m_47 = 0x7f06038b;

    public static final int dp_m_48 = 0x7f06038c;

    public static final int dp_m_49 = 0x7f06038d;

    public static final int dp_m_5 = 0x7f06038e;

    public static final int dp_m_50 = 0x7f06038f;

    public static final int dp_m_51 = 0x7f060390;

    public static final int dp_m_52 = 0x7f060391;

    public static final int dp_m_53 = 0x7f060392;

    public static final int dp_m_54 = 0x7f060393;

    public static final int dp_m_55 = 0x7f060394;

    public static final int dp_m_56 = 0x7f060395;

    public static final int dp_m_57 = 0x7f060396;

    public static final int dp_m_58 = 0x7f060397;

    public static final int dp_m_59 = 0x7f060398;

    public static final int dp_m_6 = 0x7f060399;

    public static final int dp_m_60 = 0x7f06039a;

    public static final int dp_m_7 = 0x7f06039b;

    public static final int dp_m_8 = 0x7f06039c;

    public static final int dp_m_9 = 0x7f06039d;

    public static final int sp_10 = 0x7f0604a5;

    public static final int sp_11 = 0x7f0604a6;

    public static final int sp_12 = 0x7f0604a7;

    public static final int sp_13 = 0x7f0604a8;

    public static final int sp_14 = 0x7f0604a9;

    public static final int sp_15 = 0x7f0604aa;

    public static final int sp_16 = 0x7f0604ab;

    public static final int sp_17 = 0x7f0604ac;

    public static final int sp_18 = 0x7f0604ad;

    public static final int sp_19 = 0x7f0604ae;

    public static final int sp_20 = 0x7f0604af;

    public static final int sp_21 = 0x7f0604b0;

    public static final int sp_22 = 0x7f0604b1;

    public static final int sp_23 = 0x7f0604b2;

    public static final int sp_24 = 0x7f0604b3;

    public static final int sp_25 = 0x7f0604b4;

    public static final int sp_26 = 0x7f0604b5;

    public static final int sp_27 = 0x7f0604b6;

    public static final int sp_28 = 0x7f0604b7;

    public static final int sp_29 = 0x7f0604b8;

    public static final int sp_30 = 0x7f0604b9;

    public static final int sp_31 = 0x7f0604ba;

    public static final int sp_32 = 0x7f0604bb;

    public static final int sp_33 = 0x7f0604bc;

    public static final int sp_34 = 0x7f0604bd;

    public static final int sp_35 = 0x7f0604be;

    public static final int sp_36 = 0x7f0604bf;

    public static final int sp_37 = 0x7f0604c0;

    public static final int sp_38 = 0x7f0604c1;

    public static final int sp_39 = 0x7f0604c2;

    public static final int sp_4 = 0x7f0604c3;

    public static final int sp_40 = 0x7f0604c4;

    public static final int sp_41 = 0x7f0604c5;

    public static final int sp_42 = 0x7f0604c6;

    public static final int sp_43 = 0x7f0604c7;

    public static final int sp_44 = 0x7f0604c8;

    public static final int sp_45 = 0x7f0604c9;

    public static final int sp_46 = 0x7f0604ca;

    public static final int sp_47 = 0x7f0604cb;

    public static final int sp_48 = 0x7f0604cc;

    public static final int sp_49 = 0x7f0604cd;

    public static final int sp_5 = 0x7f0604ce;

    public static final int sp_50 = 0x7f0604cf;

    public static final int sp_51 = 0x7f0604d0;

    public static final int sp_52 = 0x7f0604d1;

    public static final int sp_53 = 0x7f0604d2;

    public static final int sp_54 = 0x7f0604d3;

    public static final int sp_55 = 0x7f0604d4;

    public static final int sp_56 = 0x7f0604d5;

    public static final int sp_57 = 0x7f0604d6;

    public static final int sp_58 = 0x7f0604d7;

    public static final int sp_59 = 0x7f0604d8;

    public static final int sp_6 = 0x7f0604d9;

    public static final int sp_60 = 0x7f0604da;

    public static final int sp_61 = 0x7f0604db;

    public static final int sp_62 = 0x7f0604dc;

    public static final int sp_63 = 0x7f0604dd;

    public static final int sp_64 = 0x7f0604de;

    public static final int sp_65 = 0x7f0604df;

    public static final int sp_66 = 0x7f0604e0;

    public static final int sp_67 = 0x7f0604e1;

    public static final int sp_68 = 0x7f0604e2;

    public static final int sp_69 = 0x7f0604e3;

    public static final int sp_7 = 0x7f0604e4;

    public static final int sp_70 = 0x7f0604e5;

    public static final int sp_71 = 0x7f0604e6;

    public static final int sp_72 = 0x7f0604e7;

    public static final int sp_73 = 0x7f0604e8;

    public static final int sp_74 = 0x7f0604e9;

    public static final int sp_75 = 0x7f0604ea;

    public static final int sp_76 = 0x7f0604eb;

    public static final int sp_77 = 0x7f0604ec;

    public static final int sp_78 = 0x7f0604ed;

    public static final int sp_79 = 0x7f0604ee;

    public static final int sp_8 = 0x7f0604ef;

    public static final int sp_80 = 0x7f0604f0;

    public static final int sp_9 = 0x7f0604f1;

    private dimen() {}
  }

  public static final class drawable {

    public static final int app_bilin = 0x7f07005a;

    public static final int app_start_bilin_icon = 0x7f07005b;

    public static final int bg_03cb8e_r24 = 0x7f07005e;

    public static final int bg_03cb8e_r24_code = 0x7f07005f;

    public static final int bg_03cb8e_r24_fff_line = 0x7f070060;

    public static final int bg_03cb8e_r24_fff_line_code = 0x7f070061;

    public static final int bg_03cb8e_r4 = 0x7f070062;

    public static final int bg_03cb8e_r4_fff_line = 0x7f070063;

    public static final int bg_03cb8e_r50 = 0x7f070064;

    public static final int bg_313b54_r24 = 0x7f070065;

    public static final int bg_313b54_r24_fff_line = 0x7f070066;

    public static final int bg_313b54_r24_input = 0x7f070067;

    public static final int bg_357d83_r12 = 0x7f070068;

    public static final int bg_357d83_r12_line = 0x7f070069;

    public static final int bg_525f75_r50 = 0x7f07006a;

    public static final int bg_5c4e94_r12 = 0x7f07006b;

    public static final int bg_5c4e94_r12_line = 0x7f07006c;

    public static final int bg_bef4e2_r24 = 0x7f07006d;

    public static final int bg_bef4e2_r24_fff_line = 0x7f07006e;

    public static final int bg_eefff7 = 0x7f07006f;

    public static final int bg_qr_code = 0x7f070070;

    public static final int bg_transparent = 0x7f070071;

    public static final int bg_update_progress = 0x7f070072;

    public static final int default_img_banner = 0x7f07007b;

    public static final int default_img_game_cover = 0x7f07007c;

    public static final int default_img_game_icon = 0x7f07007d;

    public static final int edit_cursor = 0x7f070083;

    public static final int flag_ac = 0x7f070084;

    public static final int flag_ad = 0x7f070085;

    public static final int flag_ae = 0x7f070086;

    public static final int flag_af = 0x7f070087;

    public static final int flag_ag = 0x7f070088;

    public static final int flag_ai = 0x7f070089;

    public static final int flag_al = 0x7f07008a;

    public static final int flag_am = 0x7f07008b;

    public static final int flag_an = 0x7f07008c;

    public static final int flag_ant = 0x7f07008d;

    public static final int flag_ao = 0x7f07008e;

    public static final int flag_aq = 0x7f07008f;

    public static final int flag_ar = 0x7f070090;

    public static final int flag_as = 0x7f070091;

    public static final int flag_at = 0x7f070092;

    public static final int flag_au = 0x7f070093;

    public static final int flag_aw = 0x7f070094;

    public static final int flag_ax = 0x7f070095;

    public static final int flag_az = 0x7f070096;

    public static final int flag_ba = 0x7f070097;

    public static final int flag_bb = 0x7f070098;

    public static final int flag_bd = 0x7f070099;

    public static final int flag_be = 0x7f07009a;

    public static final int flag_bf = 0x7f07009b;

    public static final int flag_bg = 0x7f07009c;

    public static final int flag_bh = 0x7f07009d;

    public static final int flag_bi = 0x7f07009e;

    public static final int flag_bj = 0x7f07009f;

    public static final int flag_bl = 0x7f0700a0;

    public static final int flag_bm = 0x7f0700a1;

    public static final int flag_bn = 0x7f0700a2;

    public static final int flag_bo = 0x7f0700a3;

    public static final int flag_bq = 0x7f0700a4;

    public static final int flag_br = 0x7f0700a5;

    public static final int flag_bs = 0x7f0700a6;

    public static final int flag_bt = 0x7f0700a7;

    public static final int flag_bv = 0x7f0700a8;

    public static final int flag_bw = 0x7f0700a9;

    public static final int flag_by = 0x7f0700aa;

    public static final int flag_bz = 0x7f0700ab;

    public static final int flag_ca = 0x7f0700ac;

    public static final int flag_cc = 0x7f0700ad;

    public static final int flag_cd = 0x7f0700ae;

    public static final int flag_cf = 0x7f0700af;

    public static final int flag_cg = 0x7f0700b0;

    public static final int flag_ch = 0x7f0700b1;

    public static final int flag_ci = 0x7f0700b2;

    public static final int flag_ck = 0x7f0700b3;

    public static final int flag_cl = 0x7f0700b4;

    public static final int flag_cm = 0x7f0700b5;

    public static final int flag_cn = 0x7f0700b6;

    public static final int flag_co = 0x7f0700b7;

    public static final int flag_cr = 0x7f0700b8;

    public static final int flag_cu = 0x7f0700b9;

    public static final int flag_cv = 0x7f0700ba;

    public static final int flag_cw = 0x7f0700bb;

    public static final int flag_cx = 0x7f0700bc;

    public static final int flag_cy = 0x7f0700bd;

    public static final int flag_cz = 0x7f0700be;

    public static final int flag_de = 0x7f0700bf;

    public static final int flag_dj = 0x7f0700c0;

    public static final int flag_dk = 0x7f0700c1;

    public static final int flag_dm = 0x7f0700c2;

    public static final int flag_do = 0x7f0700c3;

    public static final int flag_dz = 0x7f0700c4;

    public static final int flag_ec = 0x7f0700c5;

    public static final int flag_ee = 0x7f0700c6;

    public static final int flag_eg = 0x7f0700c7;

    public static final int flag_eh = 0x7f0700c8;

    public static final int flag_er = 0x7f0700c9;

    public static final int flag_es = 0x7f0700ca;

    public static final int flag_et = 0x7f0700cb;

    public static final int flag_fi = 0x7f0700cc;

    public static final int flag_fj = 0x7f0700cd;

    public static final int flag_fk = 0x7f0700ce;

    public static final int flag_fm = 0x7f0700cf;

    public static final int flag_fo = 0x7f0700d0;

    public static final int flag_fr = 0x7f0700d1;

    public static final int flag_fx = 0x7f0700d2;

    public static final int flag_ga = 0x7f0700d3;

    public static final int flag_gb = 0x7f0700d4;

    public static final int flag_gd = 0x7f0700d5;

    public static final int flag_ge = 0x7f0700d6;

    public static final int flag_gf = 0x7f0700d7;

    public static final int flag_gg = 0x7f0700d8;

    public static final int flag_gh = 0x7f0700d9;

    public static final int flag_gi = 0x7f0700da;

    public static final int flag_gl = 0x7f0700db;

    public static final int flag_gm = 0x7f0700dc;

    public static final int flag_gn = 0x7f0700dd;

    public static final int flag_gp = 0x7f0700de;

    public static final int flag_gq = 0x7f0700df;

    public static final int flag_gr = 0x7f0700e0;

    public static final int flag_gs = 0x7f0700e1;

    public static final int flag_gt = 0x7f0700e2;

    public static final int flag_gu = 0x7f0700e3;

    public static final int flag_gw = 0x7f0700e4;

    public static final int flag_gy = 0x7f0700e5;

    public static final int flag_hk = 0x7f0700e6;

    public static final int flag_hm = 0x7f0700e7;

    public static final int flag_hn = 0x7f0700e8;

    public static final int flag_hr = 0x7f0700e9;

    public static final int flag_ht = 0x7f0700ea;

    public static final int flag_hu = 0x7f0700eb;

    public static final int flag_id = 0x7f0700ec;

    public static final int flag_ie = 0x7f0700ed;

    public static final int flag_il = 0x7f0700ee;

    public static final int flag_im = 0x7f0700ef;

    public static final int flag_in = 0x7f0700f0;

    public static final int flag_io = 0x7f0700f1;

    public static final int flag_iq = 0x7f0700f2;

    public static final int flag_ir = 0x7f0700f3;

    public static final int flag_is = 0x7f0700f4;

    public static final int flag_it = 0x7f0700f5;

    public static final int flag_je = 0x7f0700f6;

    public static final int flag_jm = 0x7f0700f7;

    public static final int flag_jo = 0x7f0700f8;

    public static final int flag_jp = 0x7f0700f9;

    public static final int flag_ke = 0x7f0700fa;

    public static final int flag_kg = 0x7f0700fb;

    public static final int flag_kh = 0x7f0700fc;

    public static final int flag_ki = 0x7f0700fd;

    public static final int flag_km = 0x7f0700fe;

    public static final int flag_kn = 0x7f0700ff;

    public static final int flag_kp = 0x7f070100;

    public static final int flag_kr = 0x7f070101;

    public static final int flag_kw = 0x7f070102;

    public static final int flag_ky = 0x7f070103;

    public static final int flag_kz = 0x7f070104;

    public static final int flag_la = 0x7f070105;

    public static final int flag_lb = 0x7f070106;

    public static final int flag_lc = 0x7f070107;

    public static final int flag_li = 0x7f070108;

    public static final int flag_lk = 0x7f070109;

    public static final int flag_lr = 0x7f07010a;

    public static final int flag_ls = 0x7f07010b;

    public static final int flag_lt = 0x7f07010c;

    public static final int flag_lu = 0x7f07010d;

    public static final int flag_lv = 0x7f07010e;

    public static final int flag_ly = 0x7f07010f;

    public static final int flag_ma = 0x7f070110;

    public static final int flag_mc = 0x7f070111;

    public static final int flag_md = 0x7f070112;

    public static final int flag_me = 0x7f070113;

    public static final int flag_mf = 0x7f070114;

    public static final int flag_mg = 0x7f070115;

    public static final int flag_mh = 0x7f070116;

    public static final int flag_mk = 0x7f070117;

    public static final int flag_ml = 0x7f070118;

    public static final int flag_mm = 0x7f070119;

    public static final int flag_mn = 0x7f07011a;

    public static final int flag_mo = 0x7f07011b;

    public static final int flag_mp = 0x7f07011c;

    public static final int flag_mq = 0x7f07011d;

    public static final int flag_mr = 0x7f07011e;

    public static final int flag_ms = 0x7f07011f;

    public static final int flag_mt = 0x7f070120;

    public static final int flag_mu = 0x7f070121;

    public static final int flag_mv = 0x7f070122;

    public static final int flag_mw = 0x7f070123;

    public static final int flag_mx = 0x7f070124;

    public static final int flag_my = 0x7f070125;

    public static final int flag_mz = 0x7f070126;

    public static final int flag_na = 0x7f070127;

    public static final int flag_nc = 0x7f070128;

    public static final int flag_ne = 0x7f070129;

    public static final int flag_nf = 0x7f07012a;

    public static final int flag_ng = 0x7f07012b;

    public static final int flag_ni = 0x7f07012c;

    public static final int flag_nl = 0x7f07012d;

    public static final int flag_no = 0x7f07012e;

    public static final int flag_np = 0x7f07012f;

    public static final int flag_nr = 0x7f070130;

    public static final int flag_nu = 0x7f070131;

    public static final int flag_nz = 0x7f070132;

    public static final int flag_om = 0x7f070133;

    public static final int flag_pa = 0x7f070134;

    public static final int flag_pe = 0x7f070135;

    public static final int flag_pf = 0x7f070136;

    public static final int flag_pg = 0x7f070137;

    public static final int flag_ph = 0x7f070138;

    public static final int flag_pk = 0x7f070139;

    public static final int flag_pl = 0x7f07013a;

    public static final int flag_pm = 0x7f07013b;

    public static final int flag_pn = 0x7f07013c;

    public static final int flag_pr = 0x7f07013d;

    public static final int flag_ps = 0x7f07013e;

    public static final int flag_pt = 0x7f07013f;

    public static final int flag_pw = 0x7f070140;

    public static final int flag_py = 0x7f070141;

    public static final int flag_qa = 0x7f070142;

    public static final int flag_re = 0x7f070143;

    public static final int flag_ro = 0x7f070144;

    public static final int flag_rs = 0x7f070145;

    public static final int flag_ru = 0x7f070146;

    public static final int flag_rw = 0x7f070147;

    public static final int flag_sa = 0x7f070148;

    public static final int flag_sb = 0x7f070149;

    public static final int flag_sc = 0x7f07014a;

    public static final int flag_sd = 0x7f07014b;

    public static final int flag_se = 0x7f07014c;

    public static final int flag_sg = 0x7f07014d;

    public static final int flag_sh = 0x7f07014e;

    public static final int flag_si = 0x7f07014f;

    public static final int flag_sj = 0x7f070150;

    public static final int flag_sk = 0x7f070151;

    public static final int flag_sl = 0x7f070152;

    public static final int flag_sm = 0x7f070153;

    public static final int flag_sn = 0x7f070154;

    public static final int flag_so = 0x7f070155;

    public static final int flag_sr = 0x7f070156;

    public static final int flag_ss = 0x7f070157;

    public static final int flag_st = 0x7f070158;

    public static final int flag_sv = 0x7f070159;

    public static final int flag_sx = 0x7f07015a;

    public static final int flag_sy = 0x7f07015b;

    public static final int flag_sz = 0x7f07015c;

    public static final int flag_tc = 0x7f07015d;

    public static final int flag_td = 0x7f07015e;

    public static final int flag_tf = 0x7f07015f;

    public static final int flag_tg = 0x7f070160;

    public static final int flag_th = 0x7f070161;

    public static final int flag_tj = 0x7f070162;

    public static final int flag_tk = 0x7f070163;

    public static final int flag_tl = 0x7f070164;

    public static final int flag_tm = 0x7f070165;

    public static final int flag_tn = 0x7f070166;

    public static final int flag_to = 0x7f070167;

    public static final int flag_tr = 0x7f070168;

    public static final int flag_tt = 0x7f070169;

    public static final int flag_tv = 0x7f07016a;

    public static final int flag_tw = 0x7f07016b;

    public static final int flag_tz = 0x7f07016c;

    public static final int flag_ua = 0x7f07016d;

    public static final int flag_ug = 0x7f07016e;

    public static final int flag_um = 0x7f07016f;

    public static final int flag_us = 0x7f070170;

    public static final int flag_uy = 0x7f070171;

    public static final int flag_uz = 0x7f070172;

    public static final int flag_va = 0x7f070173;

    public static final int flag_vc = 0x7f070174;

    public static final int flag_ve = 0x7f070175;

    public static final int flag_vg = 0x7f070176;

    public static final int flag_vi = 0x7f070177;

    public static final int flag_vn = 0x7f070178;

    public static final int flag_vu = 0x7f070179;

    public static final int flag_wf = 0x7f07017a;

    public static final int flag_ws = 0x7f07017b;

    public static final int flag_xk = 0x7f07017c;

    public static final int flag_ye = 0x7f07017d;

    public static final int flag_yt = 0x7f07017e;

    public static final int flag_yu = 0x7f07017f;

    public static final int flag_za = 0x7f070180;

    public static final int flag_zm = 0x7f070181;

    public static final int flag_zr = 0x7f070182;

    public static final int flag_zw = 0x7f070183;

    public static final int ic_arrow_down = 0x7f070184;

    public static final int ic_close_empty = 0x7f070186;

    public static final int ic_ethernet = 0x7f070187;

    public static final int ic_log_push = 0x7f070189;

    public static final int ic_no_network = 0x7f07018e;

    public static final int ic_service = 0x7f07018f;

    public static final int ic_user_default = 0x7f070190;

    public static final int ic_wifi_signal_0 = 0x7f070191;

    public static final int ic_wifi_signal_1 = 0x7f070192;

    public static final int ic_wifi_signal_2 = 0x7f070193;

    public static final int loading = 0x7f070194;

    public static final int node_radio_button = 0x7f0701aa;

    public static final int rect_c313b54 = 0x7f0701f5;

    public static final int rect_e5145 = 0x7f0701f6;

    public static final int rect_select_c313b54 = 0x7f0701f7;

    public static final int rect_select_e5145 = 0x7f0701f8;

    public static final int ring_f4f4f7 = 0x7f0701f9;

    public static final int ring_ffebdd = 0x7f0701fa;

    public static final int select_03cb8e_btn = 0x7f0701fb;

    public static final int select_03cb8e_code = 0x7f0701fc;

    public static final int select_03cb8e_r4_btn = 0x7f0701fd;

    public static final int select_03cb8e_tab = 0x7f0701fe;

    public static final int select_313b54_btn = 0x7f0701ff;

    public static final int select_bef4e2_btn = 0x7f070200;

    public static final int select_exit_btn = 0x7f070201;

    public static final int selector_c313b54_r4 = 0x7f070202;

    public static final int selector_customer_service = 0x7f070203;

    public static final int selector_e5145_r12 = 0x7f070204;

    public static final int selector_line = 0x7f070205;

    public static final int selector_log_push = 0x7f070206;

    public static final int selector_mine = 0x7f070207;

    public static final int selector_text = 0x7f070208;

    public static final int selector_transparent = 0x7f070209;

    public static final int shape_oval_primary = 0x7f07020a;

    public static final int toast_round_rect = 0x7f07020c;

    private drawable() {}
  }

  public static final class id {

    public static final int InnerText = 0x7f08000b;

    public static final int accLayout = 0x7f080016;

    public static final int accLayoutBG = 0x7f080017;

    public static final int autoNode = 0x7f080063;

    public static final int bottom_view = 0x7f08006f;

    public static final int cancel = 0x7f08007e;

    public static final int content = 0x7f08009f;

    public static final int debugInfo = 0x7f0800af;

    public static final int error_action = 0x7f0800d9;

    public static final int error_icon = 0x7f0800da;

    public static final int error_text = 0x7f0800db;

    public static final int et_phone_number = 0x7f0800dd;

    public static final int et_search = 0x7f0800de;

    public static final int et_verify_code = 0x7f0800df;

    public static final int exit = 0x7f0800e0;

    public static final int gohomeLineTitle = 0x7f0800f7;

    public static final int home = 0x7f080101;

    public static final int icon = 0x7f080106;

    public static final int infoList = 0x7f080114;

    public static final int innerBtn = 0x7f080115;

    public static final int innerIcon = 0x7f080116;

    public static final int iv_ad = 0x7f080125;

    public static final int iv_bg = 0x7f080126;

    public static final int iv_flag = 0x7f080127;

    public static final int iv_qr_login = 0x7f08012d;

    public static final int iv_scan_qr = 0x7f08012e;

    public static final int iv_scan_qr_tips = 0x7f08012f;

    public static final int layout_agreement = 0x7f080134;

    public static final int layout_app_preview = 0x7f080135;

    public static final int layout_bottom = 0x7f080137;

    public static final int layout_code = 0x7f080138;

    public static final int layout_code_login = 0x7f080139;

    public static final int layout_customer_service = 0x7f08013a;

    public static final int layout_empty = 0x7f08013b;

    public static final int layout_loading = 0x7f08013c;

    public static final int layout_log_push = 0x7f08013d;

    public static final int layout_menu = 0x7f08013e;

    public static final int layout_qr_login = 0x7f08013f;

    public static final int layout_qr_state = 0x7f080140;

    public static final int lineMenu = 0x7f080148;

    public static final int lineMenuSubTitle = 0x7f080149;

    public static final int lineMenuTitle = 0x7f08014a;

    public static final int lineTitle = 0x7f08014b;

    public static final int lines = 0x7f08014d;

    public static final int logoImg = 0x7f08015a;

    public static final int lottie_view = 0x7f08015b;

    public static final int main_browse_fragment = 0x7f08015d;

    public static final int mineMenu = 0x7f08017a;

    public static final int mineMenuSubTitle = 0x7f08017b;

    public static final int mineMenuTitle = 0x7f08017c;

    public static final int msg = 0x7f080186;

    public static final int negative = 0x7f0801a5;

    public static final int nested_scroll_view = 0x7f0801a6;

    public static final int netRadio = 0x7f0801a7;

    public static final int netRelease1 = 0x7f0801a8;

    public static final int netRelease2 = 0x7f0801a9;

    public static final int netTest = 0x7f0801aa;

    public static final int netTimeLayout = 0x7f0801ab;

    public static final int nodeName = 0x7f0801b1;

    public static final int nodeSelect = 0x7f0801b2;

    public static final int outsideProgress = 0x7f0801c2;

    public static final int positive = 0x7f0801d7;

    public static final int progress_bar = 0x7f0801db;

    public static final int qr_view = 0x7f0801ee;

    public static final int recyclerView = 0x7f0801f3;

    public static final int region = 0x7f0801f5;

    public static final int submit = 0x7f080244;

    public static final int tab_view = 0x7f080249;

    public static final int title = 0x7f080271;

    public static final int tool_bar = 0x7f080277;

    public static final int tv_ad_close = 0x7f08028a;

    public static final int tv_agree = 0x7f08028b;

    public static final int tv_app_version = 0x7f08028c;

    public static final int tv_area_code = 0x7f08028d;

    public static final int tv_click_not_update = 0x7f080290;

    public static final int tv_click_update = 0x7f080291;

    public static final int tv_code = 0x7f080292;

    public static final int tv_code_login = 0x7f080293;

    public static final int tv_content = 0x7f080295;

    public static final int tv_get_verify_code = 0x7f08029b;

    public static final int tv_login = 0x7f08029c;

    public static final int tv_name = 0x7f08029e;

    public static final int tv_privacy_policy = 0x7f0802a0;

    public static final int tv_progress = 0x7f0802a1;

    public static final int tv_qr_desc = 0x7f0802a2;

    public static final int tv_qr_login = 0x7f0802a3;

    public static final int tv_qr_tips = 0x7f0802a4;

    public static final int tv_qr_title = 0x7f0802a5;

    public static final int tv_refuse = 0x7f0802a6;

    public static final int tv_skip_clear = 0x7f0802a9;

    public static final int tv_tag = 0x7f0802aa;

    public static final int tv_tips = 0x7f0802ac;

    public static final int tv_title = 0x7f0802ad;

    public static final int tv_update_content = 0x7f0802af;

    public static final int tv_user_agreement = 0x7f0802b0;

    public static final int tv_version = 0x7f0802b1;

    public static final int view_progress = 0x7f0802c5;

    public static final int web_view = 0x7f0802cd;

    private id() {}
  }

  public static final class layout {

    public static final int activity_country_code = 0x7f0b0030;

    public static final int activity_debug = 0x7f0b0031;

    public static final int activity_line = 0x7f0b0032;

    public static final int activity_login = 0x7f0b0033;

    public static final int activity_main = 0x7f0b0034;

    public static final int activity_mine = 0x7f0b0035;

    public static final int activity_web = 0x7f0b0036;

    public static final int activity_welcome = 0x7f0b0037;

    public static final int confirm_dialog = 0x7f0b003a;

    public static final int dialog_ad = 0x7f0b004b;

    public static final int dialog_app_update = 0x7f0b004c;

    public static final int dialog_contact_customer_service = 0x7f0b004d;

    public static final int dialog_exit = 0x7f0b004e;

    public static final int dialog_loading = 0x7f0b004f;

    public static final int dialog_negotiate = 0x7f0b0050;

    public static final int dialog_vpn_support = 0x7f0b0051;

    public static final int item_acc_node = 0x7f0b0052;

    public static final int item_country_code = 0x7f0b0053;

    public static final int item_debug_info = 0x7f0b0054;

    private layout() {}
  }

  public static final class mipmap {

    public static final int app_icon = 0x7f0d0000;

    public static final int app_open = 0x7f0d0001;

    public static final int bg_banner = 0x7f0d0002;

    public static final int bg_mine_government = 0x7f0d0003;

    public static final int bg_second_page = 0x7f0d0004;

    public static final int bg_start_app = 0x7f0d0005;

    public static final int gif_home_acc_acc = 0x7f0d0006;

    public static final int gif_home_acc_start = 0x7f0d0007;

    public static final int gif_home_acc_stop = 0x7f0d0008;

    public static final int ic_empty = 0x7f0d0009;

    public static final int ic_home_acc_normal = 0x7f0d000a;

    public static final int ic_home_acc_start = 0x7f0d000b;

    public static final int ic_home_acc_stop = 0x7f0d000c;

    public static final int img_bilin_home_logo = 0x7f0d000d;

    public static final int img_home_bg = 0x7f0d000e;

    public static final int img_line_bg = 0x7f0d000f;

    public static final int img_line_normal = 0x7f0d0010;

    public static final int img_line_select = 0x7f0d0011;

    public static final int img_login_user_bg = 0x7f0d0012;

    public static final int img_mine_normal = 0x7f0d0013;

    public static final int img_mine_select = 0x7f0d0014;

    public static final int img_qr_layer = 0x7f0d0015;

    public static final int img_vpn_support = 0x7f0d0016;

    public static final int img_vpn_support_not = 0x7f0d0017;

    public static final int node_radio_button_checked = 0x7f0d0018;

    public static final int node_radio_button_unchecked = 0x7f0d0019;

    private mipmap() {}
  }

  public static final class string {

    public static final int acc_authorization = 0x7f100021;

    public static final int acc_dlg_stop_explain = 0x7f100022;

    public static final int acc_dlg_stop_title = 0x7f100023;

    public static final int acc_error_node_info = 0x7f100024;

    public static final int acc_in = 0x7f100025;

    public static final int acc_proxy_permission_dlg_title = 0x7f100026;

    public static final int acc_proxy_permission_open_tip = 0x7f100027;

    public static final int acc_service_name = 0x7f100028;

    public static final int acc_update_immediately = 0x7f100029;

    public static final int acc_use_tip = 0x7f10002a;

    public static final int acc_vpn_notice_name = 0x7f10002b;

    public static final int accelerating = 0x7f10002c;

    public static final int accept_policies_and_agreements = 0x7f10002d;

    public static final int app_name = 0x7f10002f;

    public static final int are_you_sure_want_quit = 0x7f100031;

    public static final int authorized = 0x7f100032;

    public static final int auto_line_node = 0x7f100033;

    public static final int be_kicked_tip = 0x7f100034;

    public static final int bilin_desc = 0x7f100035;

    public static final int busy_tip = 0x7f10003c;

    public static final int cancel = 0x7f10003d;

    public static final int common_download_error_7 = 0x7f100043;

    public static final int confirm = 0x7f100044;

    public static final int contact_customer_service = 0x7f100045;

    public static final int current_ip = 0x7f100046;

    public static final int discover_the_new_version = 0x7f100047;

    public static final int expired_tip = 0x7f100049;

    public static final int fileProvider = 0x7f10004d;

    public static final int ftech_acc = 0x7f10004e;

    public static final int get_verify_code = 0x7f10004f;

    public static final int gohome_line = 0x7f100050;

    public static final int goto_setting = 0x7f100051;

    public static final int input_phone_number = 0x7f100054;

    public static final int input_verify_code = 0x7f100055;

    public static final int log_desc_more = 0x7f100057;

    public static final int log_generation_failed = 0x7f100058;

    public static final int log_upload = 0x7f100059;

    public static final int login = 0x7f10005a;

    public static final int login_success = 0x7f10005b;

    public static final int loginout = 0x7f10005c;

    public static final int man = 0x7f10005d;

    public static final int mobile_phone_verification_code_login = 0x7f100072;

    public static final int no_log_yet = 0x7f100096;

    public static final int no_network = 0x7f100097;

    public static final int no_network_tip = 0x7f100098;

    public static final int not_logged_in = 0x7f100099;

    public static final int not_updated = 0x7f10009a;

    public static final int one_click_back_to_china = 0x7f10009b;

    public static final int opening_in = 0x7f10009c;

    public static final int personal_center = 0x7f1000a2;

    public static final int please_enter_correct_mobile_phone_number = 0x7f1000a3;

    public static final int please_enter_verification_code = 0x7f1000a4;

    public static final int privacy_policy = 0x7f1000a5;

    public static final int qr_code_invalid = 0x7f1000f2;

    public static final int refuse_permission_net_state = 0x7f1000f3;

    public static final int refuse_permission_storage = 0x7f1000f4;

    public static final int reload = 0x7f1000f5;

    public static final int renovate = 0x7f1000f6;

    public static final int request_permission_net_state = 0x7f1000f7;

    public static final int request_permission_storage = 0x7f1000f8;

    public static final int retry = 0x7f1000f9;

    public static final int scan_code_login_account = 0x7f1000fa;

    public static final int scan_download_app = 0x7f1000fb;

    public static final int search_countries_and_regions = 0x7f1000fc;

    public static final int send_messages_frequently = 0x7f1000fe;

    public static final int sex_unset = 0x7f1000ff;

    public static final int start_acc = 0x7f100100;

    public static final int stop_acc = 0x7f100102;

    public static final int stop_accelerating = 0x7f100103;

    public static final int stop_connection = 0x7f100104;

    public static final int updating = 0x7f10010f;

    public static final int user_agreement = 0x7f100110;

    public static final int user_agreement_and_privacy_policy = 0x7f100111;

    public static final int verification_code_expired = 0x7f100112;

    public static final int warm_tips = 0x7f100113;

    public static final int woman = 0x7f100114;

    private string() {}
  }

  public static final class style {

    public static final int PrimaryRadio = 0x7f110109;

    public static final int Theme_BilinTV = 0x7f1101aa;

    public static final int WelcomeTheme = 0x7f110213;

    private style() {}
  }

  public static final class xml {

    public static final int file_paths = 0x7f130000;

    public static final int network_security_config = 0x7f130001;

    private xml() {}
  }
}

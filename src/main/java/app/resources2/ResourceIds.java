/*
 * Defines named int constants in groups. Each of RES_A to RES_Z and RES_LOWER_A to RES_LOWER_Z is
 * a base constant followed by numbered variants, and within every group the values rise from the
 * base through the highest suffix. Nothing here computes anything or holds state, so callers only
 * read fields by name and there is no call order to keep. Each field is static, final and set from
 * a literal, so Java treats it as a compile-time constant and copies its value into every class
 * that reads it. All values lie between 2131361875 and 2131364784.
 */
package app.resources2;

/**
 * The class is final and has no methods or instance fields, so it serves only to group the
 * constants below; a read of any of them is resolved at compile time and does not trigger
 * initialisation of this class.
 */
public final class ResourceIds {
 /**
  * RES_A is the base of the first uppercase group, and RES_A_0 through RES_A_6 follow in rising
  * order up to 2131364724. The step from the base to the first variant is 159 (2131362148 minus
  * 2131361989), so a variant cannot be reached by adding its suffix to the base.
  */
 public static final int RES_A=2131361989;
 public static final int RES_A_0=2131362148;
 public static final int RES_A_1=2131362632;
 public static final int RES_A_2=2131363235;
 public static final int RES_A_3 =2131363563;
 public static final int RES_A_4 =2131363941;
 public static final int RES_A_5 =2131364633;
 public static final int RES_A_6 =2131364724;


 /**
  * RES_B is one above RES_A, and most of its variants are one above RES_A's at the same suffix,
  * but RES_B_3 is two above RES_A_3 (2131363565 against 2131363563), so one group cannot be
  * derived from its neighbour by a fixed offset.
  */
 public static final int RES_B=2131361990;
 public static final int RES_B_0=2131362149;
 public static final int RES_B_1=2131362633;
 public static final int RES_B_2=2131363236;
 public static final int RES_B_3 =2131363565;
 public static final int RES_B_4 =2131363942;
 public static final int RES_B_5 =2131364634;
 public static final int RES_B_6 =2131364725;


 /**
  * Editing a value such as RES_C changes only code compiled afterwards, because classes built
  * earlier keep the old number copied in at their own compile time until they are rebuilt too.
  */
 public static final int RES_C=2131361992;
 public static final int RES_C_0=2131362150;
 public static final int RES_C_1=2131362634;
 public static final int RES_C_2=2131363237;
 public static final int RES_C_3 =2131363566;
 public static final int RES_C_4 =2131363943;
 public static final int RES_C_5 =2131364635;
 public static final int RES_C_6 =2131364726;


 /**
  * Base values leave holes: RES_C is 2131361992 and RES_D is 2131361996, and no constant in this
  * class holds 2131361993 through 2131361995, so the values cannot be treated as a dense range.
  */
 public static final int RES_D=2131361996;
 public static final int RES_D_0=2131362151;
 public static final int RES_D_1=2131362635;
 public static final int RES_D_2=2131363238;
 public static final int RES_D_3 =2131363567;
 public static final int RES_D_4 =2131363944;
 public static final int RES_D_5 =2131364636;
 public static final int RES_D_6 =2131364727;


 /**
  * Since each field is a constant int, it can be used directly as a switch case label or an
  * annotation element value, which a non-final or computed field could not.
  */
 public static final int RES_E=2131361997;
 public static final int RES_E_0=2131362155;
 public static final int RES_E_1=2131362732;
 public static final int RES_E_2=2131363239;
 public static final int RES_E_3 =2131363568;
 public static final int RES_E_4 =2131363945;
 public static final int RES_E_5 =2131364637;
 public static final int RES_E_6 =2131364728;


 /**
  * Values from different groups interleave, so a number alone does not show its group: RES_G
  * (2131362001) is smaller than RES_F_0 (2131362156). Mapping a value back to a name therefore
  * needs a lookup, not arithmetic.
  */
 public static final int RES_F=2131361999;
 public static final int RES_F_0=2131362156;
 public static final int RES_F_1=2131362733;
 public static final int RES_F_2=2131363240;
 public static final int RES_F_3 =2131363569;
 public static final int RES_F_4 =2131363946;
 public static final int RES_F_5 =2131364638;
 public static final int RES_F_6 =2131364729;


 /**
  * RES_G is only two above RES_F, yet RES_G_0 is 91 above RES_F_0 (2131362247 against 2131362156)
  * while RES_G_3 is just one above RES_F_3, so the gap at one suffix does not carry to the others.
  */
 public static final int RES_G=2131362001;
 public static final int RES_G_0=2131362247;
 public static final int RES_G_1=2131362869;
 public static final int RES_G_2=2131363356;
 public static final int RES_G_3 =2131363570;
 public static final int RES_G_4 =2131363947;
 public static final int RES_G_5 =2131364639;
 public static final int RES_G_6 =2131364730;


 /**
  * These values lie close to Integer.MAX_VALUE (2147483647), so adding any two of them overflows.
  * For example, RES_H plus RES_H is 4262724004, which wraps to -32243292 in int arithmetic, so
  * sums or midpoints need long arithmetic to stay exact.
  */
 public static final int RES_H=2131362002;
 public static final int RES_H_0=2131362248;
 public static final int RES_H_1=2131362870;
 public static final int RES_H_2=2131363357;
 public static final int RES_H_3 =2131363572;
 public static final int RES_H_4 =2131363948;
 public static final int RES_H_5 =2131364640;
 public static final int RES_H_6 =2131364731;


 /**
  * RES_I_2 (2131363371) is 14 above RES_H_2 (2131363357), while every other RES_I constant sits
  * one or two above RES_H's at the same suffix, so each value has to be read from its own field.
  */
 public static final int RES_I=2131362003;
 public static final int RES_I_0=2131362249;
 public static final int RES_I_1=2131362871;
 public static final int RES_I_2=2131363371;
 public static final int RES_I_3 =2131363573;
 public static final int RES_I_4 =2131363950;
 public static final int RES_I_5 =2131364641;
 public static final int RES_I_6 =2131364732;


 /**
  * Within RES_J, as in every group here, ordering by value also orders by suffix, from 2131362004
  * for the base up to RES_J_6 at 2131364733. A range test between base and last variant covers the
  * whole group, but values of other groups also fall inside that span.
  */
 public static final int RES_J=2131362004;
 public static final int RES_J_0=2131362252;
 public static final int RES_J_1=2131362872;
 public static final int RES_J_2=2131363372;
 public static final int RES_J_3 =2131363574;
 public static final int RES_J_4 =2131363953;
 public static final int RES_J_5 =2131364642;
 public static final int RES_J_6 =2131364733;


 public static final int RES_K=2131362005;
 public static final int RES_K_0=2131362253;
 public static final int RES_K_1=2131362873;
 public static final int RES_K_2=2131363443;
 public static final int RES_K_3 =2131363575;
 public static final int RES_K_4 =2131363960;
 public static final int RES_K_5 =2131364643;
 public static final int RES_K_6 =2131364734;


 /**
  * RES_G through RES_L have consecutive bases, 2131362001 to 2131362006, and RES_M then jumps to
  * 2131362037, so the base values skip 30 numbers here.
  */
 public static final int RES_L=2131362006;
 public static final int RES_L_0=2131362254;
 public static final int RES_L_1=2131362874;
 public static final int RES_L_2=2131363445;
 public static final int RES_L_3 =2131363576;
 public static final int RES_L_4 =2131363962;
 public static final int RES_L_5 =2131364644;
 public static final int RES_L_6 =2131364735;


 /**
  * RES_M to RES_U form a second run of consecutive bases, 2131362037 to 2131362045, and RES_V then
  * skips to 2131362047.
  */
 public static final int RES_M=2131362037;
 public static final int RES_M_0=2131362255;
 public static final int RES_M_1=2131362875;
 public static final int RES_M_2=2131363514;
 public static final int RES_M_3 =2131363577;
 public static final int RES_M_4 =2131363968;
 public static final int RES_M_5 =2131364645;
 public static final int RES_M_6 =2131364736;


 /**
  * RES_N_0 is 20 above RES_M_0 (2131362275 against 2131362255), though RES_N_1 is only one above
  * RES_M_1 (2131362876 against 2131362875).
  */
 public static final int RES_N=2131362038;
 public static final int RES_N_0=2131362275;
 public static final int RES_N_1=2131362876;
 public static final int RES_N_2=2131363517;
 public static final int RES_N_3 =2131363579;
 public static final int RES_N_4 =2131363969;
 public static final int RES_N_5 =2131364646;
 public static final int RES_N_6 =2131364737;


 /**
  * RES_O_3 sits 13 above RES_N_3 (2131363592 against 2131363579) and RES_O_4 is 10 above RES_N_4,
  * while the other suffixes differ by one or two, so the gaps vary by suffix.
  */
 public static final int RES_O=2131362039;
 public static final int RES_O_0=2131362276;
 public static final int RES_O_1=2131362877;
 public static final int RES_O_2=2131363519;
 public static final int RES_O_3 =2131363592;
 public static final int RES_O_4 =2131363979;
 public static final int RES_O_5 =2131364647;
 public static final int RES_O_6 =2131364738;


 /**
  * RES_P is one above RES_O at every suffix, from the base through _6. That alignment is local:
  * RES_Q_4 and RES_Q_5 are two above RES_P_4 and RES_P_5.
  */
 public static final int RES_P=2131362040;
 public static final int RES_P_0=2131362277;
 public static final int RES_P_1=2131362878;
 public static final int RES_P_2=2131363520;
 public static final int RES_P_3 =2131363593;
 public static final int RES_P_4 =2131363980;
 public static final int RES_P_5 =2131364648;
 public static final int RES_P_6 =2131364739;


 public static final int RES_Q=2131362041;
 public static final int RES_Q_0=2131362278;
 public static final int RES_Q_1=2131362879;
 public static final int RES_Q_2=2131363521;
 public static final int RES_Q_3 =2131363594;
 public static final int RES_Q_4 =2131363982;
 public static final int RES_Q_5 =2131364650;
 public static final int RES_Q_6 =2131364740;


 public static final int RES_R=2131362042;
 public static final int RES_R_0=2131362279;
 public static final int RES_R_1=2131362919;
 public static final int RES_R_2=2131363523;
 public static final int RES_R_3 =2131363595;
 public static final int RES_R_4 =2131363987;
 public static final int RES_R_5 =2131364652;
 public static final int RES_R_6 =2131364741;


 public static final int RES_S=2131362043;
 public static final int RES_S_0=2131362280;
 public static final int RES_S_1=2131362921;
 public static final int RES_S_2=2131363524;
 public static final int RES_S_3 =2131363596;
 public static final int RES_S_4 =2131363988;
 public static final int RES_S_5 =2131364655;
 public static final int RES_S_6 =2131364742;


 public static final int RES_T=2131362044;
 public static final int RES_T_0=2131362281;
 public static final int RES_T_1=2131362922;
 public static final int RES_T_2=2131363525;
 public static final int RES_T_3 =2131363597;
 public static final int RES_T_4 =2131363989;
 public static final int RES_T_5 =2131364657;
 public static final int RES_T_6 =2131364743;


 public static final int RES_U=2131362045;
 public static final int RES_U_0=2131362282;
 public static final int RES_U_1=2131362923;
 public static final int RES_U_2=2131363526;
 public static final int RES_U_3 =2131363600;
 public static final int RES_U_4 =2131363991;
 public static final int RES_U_5 =2131364658;
 public static final int RES_U_6 =2131364744;


 /**
  * RES_V_4 (2131364050) is 59 above RES_U_4 (2131363991), and the uppercase _4 values then keep
  * climbing through RES_W_4, RES_X_4 and RES_Y_4 to RES_Z_4 at 2131364082.
  */
 public static final int RES_V=2131362047;
 public static final int RES_V_0=2131362283;
 public static final int RES_V_1=2131362924;
 public static final int RES_V_2=2131363527;
 public static final int RES_V_3 =2131363601;
 public static final int RES_V_4 =2131364050;
 public static final int RES_V_5 =2131364659;
 public static final int RES_V_6 =2131364745;


 public static final int RES_W=2131362048;
 public static final int RES_W_0=2131362284;
 public static final int RES_W_1=2131362925;
 public static final int RES_W_2=2131363528;
 public static final int RES_W_3 =2131363606;
 public static final int RES_W_4 =2131364052;
 public static final int RES_W_5 =2131364660;
 public static final int RES_W_6 =2131364746;


 public static final int RES_X=2131362049;
 public static final int RES_X_0=2131362285;
 public static final int RES_X_1=2131362926;
 public static final int RES_X_2=2131363529;
 public static final int RES_X_3 =2131363607;
 public static final int RES_X_4 =2131364054;
 public static final int RES_X_5 =2131364661;
 public static final int RES_X_6 =2131364748;


 public static final int RES_Y=2131362052;
 public static final int RES_Y_0=2131362294;
 public static final int RES_Y_1=2131362927;
 public static final int RES_Y_2=2131363531;
 public static final int RES_Y_3 =2131363608;
 public static final int RES_Y_4 =2131364080;
 public static final int RES_Y_5 =2131364662;
 public static final int RES_Y_6 =2131364750;


 /**
  * RES_Z_6, at 2131364751, is the largest value among the uppercase groups, and the lowercase
  * values continue directly above it with RES_LOWER_A_7 at 2131364752.
  */
 public static final int RES_Z=2131362054;
 public static final int RES_Z_0=2131362295;
 public static final int RES_Z_1=2131362928;
 public static final int RES_Z_2=2131363533;
 public static final int RES_Z_3 =2131363609;
 public static final int RES_Z_4 =2131364082;
 public static final int RES_Z_5 =2131364663;
 public static final int RES_Z_6 =2131364751;


 /**
  * RES_LOWER_A through RES_LOWER_O each carry nine constants, suffixes _0 to _7, one more than the
  * uppercase groups, so suffixes do not line up between the two sets: RES_LOWER_A_1 (2131362296)
  * sits next to RES_Z_0 (2131362295), not RES_Z_1.
  */
 public static final int RES_LOWER_A=2131361875;
 public static final int RES_LOWER_A_0=2131362055;
 public static final int RES_LOWER_A_1=2131362296;
 public static final int RES_LOWER_A_2=2131362929;
 public static final int RES_LOWER_A_3=2131363534;
 public static final int RES_LOWER_A_4=2131363610;
 public static final int RES_LOWER_A_5=2131364118;
 public static final int RES_LOWER_A_6=2131364664;
 public static final int RES_LOWER_A_7=2131364752;


 /**
  * RES_LOWER_A through RES_LOWER_X have consecutive bases from 2131361875 to 2131361898, and every
  * lowercase base is smaller than every other constant in the class.
  */
 public static final int RES_LOWER_B=2131361876;
 public static final int RES_LOWER_B_0=2131362058;
 public static final int RES_LOWER_B_1=2131362297;
 public static final int RES_LOWER_B_2=2131362934;
 public static final int RES_LOWER_B_3=2131363535;
 public static final int RES_LOWER_B_4=2131363618;
 public static final int RES_LOWER_B_5=2131364140;
 public static final int RES_LOWER_B_6=2131364665;
 public static final int RES_LOWER_B_7=2131364756;


 public static final int RES_LOWER_C=2131361877;
 public static final int RES_LOWER_C_0=2131362059;
 public static final int RES_LOWER_C_1=2131362298;
 public static final int RES_LOWER_C_2=2131362935;
 public static final int RES_LOWER_C_3=2131363537;
 public static final int RES_LOWER_C_4=2131363619;
 public static final int RES_LOWER_C_5=2131364141;
 public static final int RES_LOWER_C_6=2131364666;
 public static final int RES_LOWER_C_7=2131364757;


 public static final int RES_LOWER_D=2131361878;
 public static final int RES_LOWER_D_0=2131362060;
 public static final int RES_LOWER_D_1=2131362337;
 public static final int RES_LOWER_D_2=2131362937;
 public static final int RES_LOWER_D_3=2131363538;
 public static final int RES_LOWER_D_4=2131363624;
 public static final int RES_LOWER_D_5=2131364143;
 public static final int RES_LOWER_D_6=2131364667;
 public static final int RES_LOWER_D_7=2131364758;


 /**
  * RES_LOWER_E_5 jumps to 2131364610, 467 above RES_LOWER_D_5 (2131364143), while RES_LOWER_E_4 is
  * only one above RES_LOWER_D_4, so the _5 suffix does not keep its spacing across groups.
  */
 public static final int RES_LOWER_E=2131361879;
 public static final int RES_LOWER_E_0=2131362061;
 public static final int RES_LOWER_E_1=2131362352;
 public static final int RES_LOWER_E_2=2131362957;
 public static final int RES_LOWER_E_3=2131363539;
 public static final int RES_LOWER_E_4=2131363625;
 public static final int RES_LOWER_E_5=2131364610;
 public static final int RES_LOWER_E_6=2131364668;
 public static final int RES_LOWER_E_7=2131364759;


 public static final int RES_LOWER_F=2131361880;
 public static final int RES_LOWER_F_0=2131362062;
 public static final int RES_LOWER_F_1=2131362353;
 public static final int RES_LOWER_F_2=2131362958;
 public static final int RES_LOWER_F_3=2131363540;
 public static final int RES_LOWER_F_4=2131363626;
 public static final int RES_LOWER_F_5=2131364611;
 public static final int RES_LOWER_F_6=2131364669;
 public static final int RES_LOWER_F_7=2131364760;


 /**
  * RES_LOWER_G_0 (2131362080) is 18 above RES_LOWER_F_0, and RES_LOWER_H_0 (2131362123) is 43
  * above RES_LOWER_G_0, while the bases of these groups stay one apart.
  */
 public static final int RES_LOWER_G=2131361881;
 public static final int RES_LOWER_G_0=2131362080;
 public static final int RES_LOWER_G_1=2131362354;
 public static final int RES_LOWER_G_2=2131362959;
 public static final int RES_LOWER_G_3=2131363541;
 public static final int RES_LOWER_G_4=2131363627;
 public static final int RES_LOWER_G_5=2131364612;
 public static final int RES_LOWER_G_6=2131364670;
 public static final int RES_LOWER_G_7=2131364767;


 public static final int RES_LOWER_H=2131361882;
 public static final int RES_LOWER_H_0=2131362123;
 public static final int RES_LOWER_H_1=2131362355;
 public static final int RES_LOWER_H_2=2131362960;
 public static final int RES_LOWER_H_3=2131363542;
 public static final int RES_LOWER_H_4=2131363628;
 public static final int RES_LOWER_H_5=2131364613;
 public static final int RES_LOWER_H_6=2131364671;
 public static final int RES_LOWER_H_7=2131364768;


 public static final int RES_LOWER_I=2131361883;
 public static final int RES_LOWER_I_0=2131362124;
 public static final int RES_LOWER_I_1=2131362356;
 public static final int RES_LOWER_I_2=2131362961;
 public static final int RES_LOWER_I_3=2131363543;
 public static final int RES_LOWER_I_4=2131363629;
 public static final int RES_LOWER_I_5=2131364614;
 public static final int RES_LOWER_I_6=2131364672;
 public static final int RES_LOWER_I_7=2131364769;


 public static final int RES_LOWER_J=2131361884;
 public static final int RES_LOWER_J_0=2131362125;
 public static final int RES_LOWER_J_1=2131362357;
 public static final int RES_LOWER_J_2=2131362962;
 public static final int RES_LOWER_J_3=2131363544;
 public static final int RES_LOWER_J_4=2131363630;
 public static final int RES_LOWER_J_5=2131364615;
 public static final int RES_LOWER_J_6=2131364673;
 public static final int RES_LOWER_J_7=2131364770;


 public static final int RES_LOWER_K=2131361885;
 public static final int RES_LOWER_K_0=2131362126;
 public static final int RES_LOWER_K_1=2131362358;
 public static final int RES_LOWER_K_2=2131362963;
 public static final int RES_LOWER_K_3=2131363546;
 public static final int RES_LOWER_K_4=2131363631;
 public static final int RES_LOWER_K_5=2131364616;
 public static final int RES_LOWER_K_6=2131364674;
 public static final int RES_LOWER_K_7=2131364771;


 /**
  * RES_LOWER_L_4 is 2131363898, 267 above RES_LOWER_K_4 (2131363631). From here the lowercase _4
  * values run up to RES_LOWER_Z_4 at 2131363940, one below RES_A_4.
  */
 public static final int RES_LOWER_L=2131361886;
 public static final int RES_LOWER_L_0=2131362127;
 public static final int RES_LOWER_L_1=2131362359;
 public static final int RES_LOWER_L_2=2131362964;
 public static final int RES_LOWER_L_3=2131363547;
 public static final int RES_LOWER_L_4=2131363898;
 public static final int RES_LOWER_L_5=2131364617;
 public static final int RES_LOWER_L_6=2131364675;
 public static final int RES_LOWER_L_7=2131364772;


 public static final int RES_LOWER_M=2131361887;
 public static final int RES_LOWER_M_0=2131362128;
 public static final int RES_LOWER_M_1=2131362360;
 public static final int RES_LOWER_M_2=2131362965;
 public static final int RES_LOWER_M_3=2131363548;
 public static final int RES_LOWER_M_4=2131363899;
 public static final int RES_LOWER_M_5=2131364618;
 public static final int RES_LOWER_M_6=2131364676;
 public static final int RES_LOWER_M_7=2131364774;


 /**
  * RES_LOWER_N_7 (2131364783) is 9 above RES_LOWER_M_7 (2131364774), although the other
  * RES_LOWER_N constants sit one above RES_LOWER_M's.
  */
 public static final int RES_LOWER_N=2131361888;
 public static final int RES_LOWER_N_0=2131362129;
 public static final int RES_LOWER_N_1=2131362361;
 public static final int RES_LOWER_N_2=2131362966;
 public static final int RES_LOWER_N_3=2131363549;
 public static final int RES_LOWER_N_4=2131363900;
 public static final int RES_LOWER_N_5=2131364619;
 public static final int RES_LOWER_N_6=2131364677;
 public static final int RES_LOWER_N_7=2131364783;


 /**
  * RES_LOWER_O_7, at 2131364784, holds the largest value in the class, and RES_LOWER_O is the last
  * group with a _7 constant.
  */
 public static final int RES_LOWER_O=2131361889;
 public static final int RES_LOWER_O_0=2131362130;
 public static final int RES_LOWER_O_1=2131362362;
 public static final int RES_LOWER_O_2=2131363018;
 public static final int RES_LOWER_O_3=2131363550;
 public static final int RES_LOWER_O_4=2131363926;
 public static final int RES_LOWER_O_5=2131364620;
 public static final int RES_LOWER_O_6=2131364678;
 public static final int RES_LOWER_O_7=2131364784;


 /**
  * From RES_LOWER_P onward the lowercase groups stop at _6 and hold eight constants, as the
  * uppercase groups do, so no field from RES_LOWER_P_7 to RES_LOWER_Z_7 exists to reference.
  */
 public static final int RES_LOWER_P=2131361890;
 public static final int RES_LOWER_P_0=2131362131;
 public static final int RES_LOWER_P_1=2131362363;
 public static final int RES_LOWER_P_2=2131363019;
 public static final int RES_LOWER_P_3=2131363551;
 public static final int RES_LOWER_P_4=2131363927;
 public static final int RES_LOWER_P_5=2131364621;
 public static final int RES_LOWER_P_6=2131364679;


 public static final int RES_LOWER_Q=2131361891;
 public static final int RES_LOWER_Q_0=2131362132;
 public static final int RES_LOWER_Q_1=2131362364;
 public static final int RES_LOWER_Q_2=2131363020;
 public static final int RES_LOWER_Q_3=2131363552;
 public static final int RES_LOWER_Q_4=2131363928;
 public static final int RES_LOWER_Q_5=2131364622;
 public static final int RES_LOWER_Q_6=2131364680;


 public static final int RES_LOWER_R=2131361892;
 public static final int RES_LOWER_R_0=2131362133;
 public static final int RES_LOWER_R_1=2131362365;
 public static final int RES_LOWER_R_2=2131363021;
 public static final int RES_LOWER_R_3=2131363553;
 public static final int RES_LOWER_R_4=2131363929;
 public static final int RES_LOWER_R_5=2131364623;
 public static final int RES_LOWER_R_6=2131364681;


 /**
  * RES_LOWER_S_2 (2131363207) is 186 above RES_LOWER_R_2 (2131363021), while RES_LOWER_S_3 is just
  * one above RES_LOWER_R_3.
  */
 public static final int RES_LOWER_S=2131361893;
 public static final int RES_LOWER_S_0=2131362134;
 public static final int RES_LOWER_S_1=2131362366;
 public static final int RES_LOWER_S_2=2131363207;
 public static final int RES_LOWER_S_3=2131363554;
 public static final int RES_LOWER_S_4=2131363930;
 public static final int RES_LOWER_S_5=2131364624;
 public static final int RES_LOWER_S_6=2131364682;


 public static final int RES_LOWER_T=2131361894;
 public static final int RES_LOWER_T_0=2131362135;
 public static final int RES_LOWER_T_1=2131362367;
 public static final int RES_LOWER_T_2=2131363209;
 public static final int RES_LOWER_T_3=2131363555;
 public static final int RES_LOWER_T_4=2131363931;
 public static final int RES_LOWER_T_5=2131364625;
 public static final int RES_LOWER_T_6=2131364683;


 public static final int RES_LOWER_U=2131361895;
 public static final int RES_LOWER_U_0=2131362138;
 public static final int RES_LOWER_U_1=2131362372;
 public static final int RES_LOWER_U_2=2131363210;
 public static final int RES_LOWER_U_3=2131363556;
 public static final int RES_LOWER_U_4=2131363932;
 public static final int RES_LOWER_U_5=2131364627;
 public static final int RES_LOWER_U_6=2131364684;


 public static final int RES_LOWER_V=2131361896;
 public static final int RES_LOWER_V_0=2131362139;
 public static final int RES_LOWER_V_1=2131362373;
 public static final int RES_LOWER_V_2=2131363211;
 public static final int RES_LOWER_V_3=2131363557;
 public static final int RES_LOWER_V_4=2131363934;
 public static final int RES_LOWER_V_5=2131364628;
 public static final int RES_LOWER_V_6=2131364686;


 public static final int RES_LOWER_W=2131361897;
 public static final int RES_LOWER_W_0=2131362140;
 public static final int RES_LOWER_W_1=2131362385;
 public static final int RES_LOWER_W_2=2131363212;
 public static final int RES_LOWER_W_3=2131363558;
 public static final int RES_LOWER_W_4=2131363936;
 public static final int RES_LOWER_W_5=2131364629;
 public static final int RES_LOWER_W_6=2131364687;


 public static final int RES_LOWER_X=2131361898;
 public static final int RES_LOWER_X_0=2131362141;
 public static final int RES_LOWER_X_1=2131362386;
 public static final int RES_LOWER_X_2=2131363232;
 public static final int RES_LOWER_X_3=2131363560;
 public static final int RES_LOWER_X_4=2131363938;
 public static final int RES_LOWER_X_5=2131364630;
 public static final int RES_LOWER_X_6=2131364696;


 /**
  * RES_LOWER_Y jumps to 2131361987, 89 above RES_LOWER_X. Together with RES_LOWER_Z at 2131361988
  * it sits just below RES_A at 2131361989, so the lowercase and uppercase bases meet without a
  * gap.
  */
 public static final int RES_LOWER_Y=2131361987;
 public static final int RES_LOWER_Y_0=2131362142;
 public static final int RES_LOWER_Y_1=2131362387;
 public static final int RES_LOWER_Y_2=2131363233;
 public static final int RES_LOWER_Y_3=2131363561;
 public static final int RES_LOWER_Y_4=2131363939;
 public static final int RES_LOWER_Y_5=2131364631;
 public static final int RES_LOWER_Y_6=2131364697;


 /**
  * RES_LOWER_Z_6 is 2131364723, one below RES_A_6 at 2131364724, while RES_LOWER_P_6 through
  * RES_LOWER_Y_6 stay between 2131364679 and 2131364697, so the last lowercase _6 sits 26 above
  * its nearest lowercase neighbour.
  */
 public static final int RES_LOWER_Z=2131361988;
 public static final int RES_LOWER_Z_0=2131362147;
 public static final int RES_LOWER_Z_1=2131362388;
 public static final int RES_LOWER_Z_2=2131363234;
 public static final int RES_LOWER_Z_3=2131363562;
 public static final int RES_LOWER_Z_4=2131363940;
 public static final int RES_LOWER_Z_5=2131364632;
 public static final int RES_LOWER_Z_6=2131364723;


}

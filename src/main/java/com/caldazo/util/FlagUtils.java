/*
 * Chooses the drawable for a country or competition code and sets it on an ImageView, using one
 * chain of case-insensitive string comparisons. Codes starting c_ select ic_c_ flag drawables and
 * codes starting l_ select ic_l_ competition drawables. Anything else, including a c_ or l_ code
 * without its own branch, falls through to ic_l_default. The chain tests 120 branches for 122
 * codes, since two branches accept two codes each, and nothing is cached, so each call rescans
 * from the top.
 */
package com.caldazo.util;

import android.widget.ImageView;

import com.caldazo.R;

/**
 * Holds no state; callers use the static method directly.
 */
public class FlagUtils {

    /**
     * svg must not be null, because the first equalsIgnoreCase call dereferences it and throws
     * NullPointerException before any image is set. ivFlag must also be non-null, since every
     * path, the fallback included, calls setImageResource on it.
     */
    public static void setCountryFlag(ImageView ivFlag, String svg) {
        // Matching ignores case, so "C_EN", "c_En" and "c_en" all give the England flag. Spaces
        // are not trimmed, so " c_en" falls to the default.
        if (svg.equalsIgnoreCase("c_en")) {
            // Each code string occurs in only one branch, so branch order changes only how many
            // comparisons a lookup costs, not which drawable it gets. A code near the end, such as
            // l_afcon, costs over a hundred comparisons.
            ivFlag.setImageResource(R.drawable.ic_c_england);
        } else if (svg.equalsIgnoreCase("c_fr")) {
            ivFlag.setImageResource(R.drawable.ic_c_france);
        } else if (svg.equalsIgnoreCase("c_de")) {
            ivFlag.setImageResource(R.drawable.ic_c_germany);
        } else if (svg.equalsIgnoreCase("c_it")) {
            ivFlag.setImageResource(R.drawable.ic_c_italy);
        } else if (svg.equalsIgnoreCase("c_es")) {
            ivFlag.setImageResource(R.drawable.ic_c_spain);
        } else if (svg.equalsIgnoreCase("c_al")) {
            // After the five codes above, this group runs mostly alphabetically by drawable name
            // from Albania to Wales; keeping new entries in that order makes duplicates easy to
            // spot.
            ivFlag.setImageResource(R.drawable.ic_c_albania);
        } else if (svg.equalsIgnoreCase("c_ad")) {
            ivFlag.setImageResource(R.drawable.ic_c_andorra);
        } else if (svg.equalsIgnoreCase("c_am")) {
            ivFlag.setImageResource(R.drawable.ic_c_armenia);
        } else if (svg.equalsIgnoreCase("c_at")) {
            ivFlag.setImageResource(R.drawable.ic_c_austria);
        } else if (svg.equalsIgnoreCase("c_az")) {
            ivFlag.setImageResource(R.drawable.ic_c_azerbaijan);
        } else if (svg.equalsIgnoreCase("c_by")) {
            ivFlag.setImageResource(R.drawable.ic_c_belarus);
        } else if (svg.equalsIgnoreCase("c_be")) {
            ivFlag.setImageResource(R.drawable.ic_c_belgium);
        } else if (svg.equalsIgnoreCase("c_ba")) {
            ivFlag.setImageResource(R.drawable.ic_c_bosnia_and_herzegovina);
        } else if (svg.equalsIgnoreCase("c_bg")) {
            ivFlag.setImageResource(R.drawable.ic_c_bulgaria);
        } else if (svg.equalsIgnoreCase("c_hr")) {
            ivFlag.setImageResource(R.drawable.ic_c_croatia);
        } else if (svg.equalsIgnoreCase("c_cy")) {
            ivFlag.setImageResource(R.drawable.ic_c_cyprus);
        } else if (svg.equalsIgnoreCase("c_cz")) {
            ivFlag.setImageResource(R.drawable.ic_c_czech_republic);
        } else if (svg.equalsIgnoreCase("c_dk")) {
            ivFlag.setImageResource(R.drawable.ic_c_denmark);
        } else if (svg.equalsIgnoreCase("c_ee")) {
            ivFlag.setImageResource(R.drawable.ic_c_estonia);
        } else if (svg.equalsIgnoreCase("c_fo")) {
            ivFlag.setImageResource(R.drawable.ic_c_faroe_islands);
        } else if (svg.equalsIgnoreCase("c_fi")) {
            ivFlag.setImageResource(R.drawable.ic_c_finland);
        } else if (svg.equalsIgnoreCase("c_ge")) {
            ivFlag.setImageResource(R.drawable.ic_c_georgia);
        } else if (svg.equalsIgnoreCase("c_gi")) {
            ivFlag.setImageResource(R.drawable.ic_c_gibraltar);
        } else if (svg.equalsIgnoreCase("c_gr")) {
            ivFlag.setImageResource(R.drawable.ic_c_greece);
        } else if (svg.equalsIgnoreCase("c_hu")) {
            ivFlag.setImageResource(R.drawable.ic_c_hungary);
        } else if (svg.equalsIgnoreCase("c_is")) {
            ivFlag.setImageResource(R.drawable.ic_c_iceland);
        } else if (svg.equalsIgnoreCase("c_ie")) {
            ivFlag.setImageResource(R.drawable.ic_c_ireland);
        } else if (svg.equalsIgnoreCase("c_il")) {
            ivFlag.setImageResource(R.drawable.ic_c_israel);
        } else if (svg.equalsIgnoreCase("c_kz")) {
            ivFlag.setImageResource(R.drawable.ic_c_kazakhstan);
        } else if (svg.equalsIgnoreCase("c_xk")) {
            // c_xk is matched like any other literal; nothing checks codes against a standard
            // list.
            ivFlag.setImageResource(R.drawable.ic_c_kosovo);
        } else if (svg.equalsIgnoreCase("c_lv")) {
            ivFlag.setImageResource(R.drawable.ic_c_latvia);
        } else if (svg.equalsIgnoreCase("c_lt")) {
            ivFlag.setImageResource(R.drawable.ic_c_lithuania);
        } else if (svg.equalsIgnoreCase("c_lu")) {
            ivFlag.setImageResource(R.drawable.ic_c_luxembourg);
        } else if (svg.equalsIgnoreCase("c_mk")) {
            // c_mk sits among the M entries even though its drawable is named north_macedonia.
            ivFlag.setImageResource(R.drawable.ic_c_north_macedonia);
        } else if (svg.equalsIgnoreCase("c_mt")) {
            ivFlag.setImageResource(R.drawable.ic_c_malta);
        } else if (svg.equalsIgnoreCase("c_md")) {
            ivFlag.setImageResource(R.drawable.ic_c_moldova);
        } else if (svg.equalsIgnoreCase("c_me")) {
            ivFlag.setImageResource(R.drawable.ic_c_montenegro);
        } else if (svg.equalsIgnoreCase("c_nl")) {
            ivFlag.setImageResource(R.drawable.ic_c_netherlands);
        } else if (svg.equalsIgnoreCase("c_ii")) {
            // c_ii → northern_ireland shows that codes cannot be inferred from drawable names, so
            // check this chain before reusing a code.
            ivFlag.setImageResource(R.drawable.ic_c_northern_ireland);
        } else if (svg.equalsIgnoreCase("c_no")) {
            ivFlag.setImageResource(R.drawable.ic_c_norway);
        } else if (svg.equalsIgnoreCase("c_pl")) {
            ivFlag.setImageResource(R.drawable.ic_c_poland);
        } else if (svg.equalsIgnoreCase("c_pt")) {
            ivFlag.setImageResource(R.drawable.ic_c_portugal);
        } else if (svg.equalsIgnoreCase("c_ro")) {
            ivFlag.setImageResource(R.drawable.ic_c_romania);
        } else if (svg.equalsIgnoreCase("c_ru")) {
            ivFlag.setImageResource(R.drawable.ic_c_russia);
        } else if (svg.equalsIgnoreCase("c_sm")) {
            ivFlag.setImageResource(R.drawable.ic_c_san_marino);
        } else if (svg.equalsIgnoreCase("c_sx")) {
            ivFlag.setImageResource(R.drawable.ic_c_scotland);
        } else if (svg.equalsIgnoreCase("c_rs")) {
            ivFlag.setImageResource(R.drawable.ic_c_serbia);
        } else if (svg.equalsIgnoreCase("c_sk")) {
            ivFlag.setImageResource(R.drawable.ic_c_slovakia);
        } else if (svg.equalsIgnoreCase("c_si")) {
            ivFlag.setImageResource(R.drawable.ic_c_slovenia);
        } else if (svg.equalsIgnoreCase("c_se")) {
            ivFlag.setImageResource(R.drawable.ic_c_sweden);
        } else if (svg.equalsIgnoreCase("c_ch")) {
            ivFlag.setImageResource(R.drawable.ic_c_switzerland);
        } else if (svg.equalsIgnoreCase("c_tr")) {
            ivFlag.setImageResource(R.drawable.ic_c_turkey);
        } else if (svg.equalsIgnoreCase("c_ua")) {
            ivFlag.setImageResource(R.drawable.ic_c_ukraine);
        } else if (svg.equalsIgnoreCase("c_ww")) {
            // Wales closes this group. The final else is the only catch-all, so the groups have no
            // fallbacks of their own.
            ivFlag.setImageResource(R.drawable.ic_c_wales);
        }

        //others
        else if (svg.equalsIgnoreCase("c_dz")) {
            // This group uses the same c_ prefix and drawable family as the one above; the split
            // shows only in the comments, and the chain treats both groups alike. Its entries are
            // sorted by drawable name, from Algeria to Zambia.
            ivFlag.setImageResource(R.drawable.ic_c_algeria);
        } else if (svg.equalsIgnoreCase("c_ao")) {
            ivFlag.setImageResource(R.drawable.ic_c_angola);
        } else if (svg.equalsIgnoreCase("c_ar")) {
            ivFlag.setImageResource(R.drawable.ic_c_argentina);
        } else if (svg.equalsIgnoreCase("c_au")) {
            ivFlag.setImageResource(R.drawable.ic_c_australia);
        } else if (svg.equalsIgnoreCase("c_bh")) {
            ivFlag.setImageResource(R.drawable.ic_c_bahrain);
        } else if (svg.equalsIgnoreCase("c_bo")) {
            ivFlag.setImageResource(R.drawable.ic_c_bolivia);
        } else if (svg.equalsIgnoreCase("c_br")) {
            ivFlag.setImageResource(R.drawable.ic_c_brazil);
        } else if (svg.equalsIgnoreCase("c_bi")) {
            ivFlag.setImageResource(R.drawable.ic_c_burundi);
        } else if (svg.equalsIgnoreCase("c_cm")) {
            ivFlag.setImageResource(R.drawable.ic_c_cameroon);
        } else if (svg.equalsIgnoreCase("c_ca")) {
            ivFlag.setImageResource(R.drawable.ic_c_canada);
        } else if (svg.equalsIgnoreCase("c_cl")) {
            // c_cl (Chile) here and l_cl further down are different strings, because the whole
            // code including its prefix is compared, so both resolve to their own drawables.
            ivFlag.setImageResource(R.drawable.ic_c_chile);
        } else if (svg.equalsIgnoreCase("c_cn")) {
            ivFlag.setImageResource(R.drawable.ic_c_china);
        } else if (svg.equalsIgnoreCase("c_co")) {
            ivFlag.setImageResource(R.drawable.ic_c_colombia);
        } else if (svg.equalsIgnoreCase("c_cd")) {
            // c_cd gets the congo_dr drawable; a country code not listed anywhere falls through to
            // the competition default rather than any flag.
            ivFlag.setImageResource(R.drawable.ic_c_congo_dr);
        } else if (svg.equalsIgnoreCase("c_cr")) {
            ivFlag.setImageResource(R.drawable.ic_c_costa_rica);
        } else if (svg.equalsIgnoreCase("c_ci")) {
            ivFlag.setImageResource(R.drawable.ic_c_cote_d_ivoire);
        } else if (svg.equalsIgnoreCase("c_ec")) {
            ivFlag.setImageResource(R.drawable.ic_c_ecuador);
        } else if (svg.equalsIgnoreCase("c_eg")) {
            ivFlag.setImageResource(R.drawable.ic_c_egypt);
        } else if (svg.equalsIgnoreCase("c_sv")) {
            ivFlag.setImageResource(R.drawable.ic_c_el_salvador);
        } else if (svg.equalsIgnoreCase("c_gt")) {
            ivFlag.setImageResource(R.drawable.ic_c_guatemala);
        } else if (svg.equalsIgnoreCase("c_hn")) {
            ivFlag.setImageResource(R.drawable.ic_c_honduras);
        } else if (svg.equalsIgnoreCase("c_in")) {
            // c_in and c_id differ by one letter, so a swapped letter silently shows the other
            // flag.
            ivFlag.setImageResource(R.drawable.ic_c_india);
        } else if (svg.equalsIgnoreCase("c_id")) {
            ivFlag.setImageResource(R.drawable.ic_c_indonesia);
        } else if (svg.equalsIgnoreCase("c_ir")) {
            ivFlag.setImageResource(R.drawable.ic_c_iran);
        } else if (svg.equalsIgnoreCase("c_jp")) {
            ivFlag.setImageResource(R.drawable.ic_c_japan);
        } else if (svg.equalsIgnoreCase("c_ke")) {
            ivFlag.setImageResource(R.drawable.ic_c_kenya);
        } else if (svg.equalsIgnoreCase("c_kw")) {
            ivFlag.setImageResource(R.drawable.ic_c_kuwait);
        } else if (svg.equalsIgnoreCase("c_mw")) {
            ivFlag.setImageResource(R.drawable.ic_c_malawi);
        } else if (svg.equalsIgnoreCase("c_my")) {
            ivFlag.setImageResource(R.drawable.ic_c_malaysia);
        } else if (svg.equalsIgnoreCase("c_mr")) {
            ivFlag.setImageResource(R.drawable.ic_c_mauritania);
        } else if (svg.equalsIgnoreCase("c_mx")) {
            ivFlag.setImageResource(R.drawable.ic_c_mexico);
        } else if (svg.equalsIgnoreCase("c_ma")) {
            ivFlag.setImageResource(R.drawable.ic_c_morocco);
        } else if (svg.equalsIgnoreCase("c_nz")) {
            ivFlag.setImageResource(R.drawable.ic_c_new_zealand);
        } else if (svg.equalsIgnoreCase("c_ni")) {
            ivFlag.setImageResource(R.drawable.ic_c_nicaragua);
        } else if (svg.equalsIgnoreCase("c_ng")) {
            ivFlag.setImageResource(R.drawable.ic_c_nigeria);
        } else if (svg.equalsIgnoreCase("c_py")) {
            ivFlag.setImageResource(R.drawable.ic_c_paraguay);
        } else if (svg.equalsIgnoreCase("c_pe")) {
            ivFlag.setImageResource(R.drawable.ic_c_peru);
        } else if (svg.equalsIgnoreCase("c_qa")) {
            ivFlag.setImageResource(R.drawable.ic_c_qatar);
        } else if (svg.equalsIgnoreCase("c_sa")) {
            ivFlag.setImageResource(R.drawable.ic_c_saudi_arabia);
        } else if (svg.equalsIgnoreCase("c_sg")) {
            ivFlag.setImageResource(R.drawable.ic_c_singapore);
        } else if (svg.equalsIgnoreCase("c_za")) {
            ivFlag.setImageResource(R.drawable.ic_c_south_africa);
        } else if (svg.equalsIgnoreCase("c_kr")) {
            ivFlag.setImageResource(R.drawable.ic_c_south_korea);
        } else if (svg.equalsIgnoreCase("c_tw")) {
            ivFlag.setImageResource(R.drawable.ic_c_taiwan);
        } else if (svg.equalsIgnoreCase("c_tj")) {
            ivFlag.setImageResource(R.drawable.ic_c_tajikistan);
        } else if (svg.equalsIgnoreCase("c_th")) {
            ivFlag.setImageResource(R.drawable.ic_c_thailand);
        } else if (svg.equalsIgnoreCase("c_tn")) {
            ivFlag.setImageResource(R.drawable.ic_c_tunisia);
        } else if (svg.equalsIgnoreCase("c_tm")) {
            ivFlag.setImageResource(R.drawable.ic_c_turkmenistan);
        } else if (svg.equalsIgnoreCase("c_ae")) {
            // c_ae and c_us map to the abbreviated drawable names uae and usa, unlike the
            // spelled-out names elsewhere.
            ivFlag.setImageResource(R.drawable.ic_c_uae);
        } else if (svg.equalsIgnoreCase("c_uy")) {
            ivFlag.setImageResource(R.drawable.ic_c_uruguay);
        } else if (svg.equalsIgnoreCase("c_us")) {
            ivFlag.setImageResource(R.drawable.ic_c_usa);
        } else if (svg.equalsIgnoreCase("c_uz")) {
            ivFlag.setImageResource(R.drawable.ic_c_uzbekistan);
        } else if (svg.equalsIgnoreCase("c_ve")) {
            ivFlag.setImageResource(R.drawable.ic_c_venezuela);
        } else if (svg.equalsIgnoreCase("c_vn")) {
            ivFlag.setImageResource(R.drawable.ic_c_vietnam);
        } else if (svg.equalsIgnoreCase("c_zm")) {
            ivFlag.setImageResource(R.drawable.ic_c_zambia);
        }

        //Leagues
        else if (svg.equalsIgnoreCase("l_chl")) {
            // Competition codes carry the l_ prefix and are compared whole, so l_chl, l_cl and
            // l_nl never collide with c_ codes such as c_nl.
            ivFlag.setImageResource(R.drawable.ic_l_champions_league);
        } else if (svg.equalsIgnoreCase("l_eul")) {
            ivFlag.setImageResource(R.drawable.ic_l_europa_league);
        } else if (svg.equalsIgnoreCase("l_cl")) {
            // l_cl selects the conference league emblem while l_chl two branches up selects the
            // Champions League; mixing them up swaps the emblem without any error.
            ivFlag.setImageResource(R.drawable.ic_l_europa_conference_league);
        } else if (svg.equalsIgnoreCase("l_wcup")) {
            // National-team and club competitions are interleaved here; as above, their order
            // carries no meaning.
            ivFlag.setImageResource(R.drawable.ic_l_world_cup);
        } else if (svg.equalsIgnoreCase("l_ech")) {
            ivFlag.setImageResource(R.drawable.ic_l_european_championship);
        } else if (svg.equalsIgnoreCase("l_nl")) {
            ivFlag.setImageResource(R.drawable.ic_l_uefa_nations_league);
        } else if (svg.equalsIgnoreCase("l_cosam")) {
            ivFlag.setImageResource(R.drawable.ic_l_copa_sudamericana);
        } else if (svg.equalsIgnoreCase("l_colib")) {
            ivFlag.setImageResource(R.drawable.ic_l_copa_libertadores);
        } else if (svg.equalsIgnoreCase("l_coam")) {
            ivFlag.setImageResource(R.drawable.ic_l_copa_america);
        } else if (svg.equalsIgnoreCase("l_aschl")) {
            ivFlag.setImageResource(R.drawable.ic_l_afc_champions_league);
        } else if (svg.equalsIgnoreCase("l_casia") || svg.equalsIgnoreCase("l_ascwc")) {
            // Both l_casia and l_ascwc show the Asian Cup emblem. A further alias must be added to
            // this OR, since any code outside the chain gets the default.
            ivFlag.setImageResource(R.drawable.ic_l_asian_cup);
        } else if (svg.equalsIgnoreCase("l_afcon") || svg.equalsIgnoreCase("l_chan")) {
            // l_afcon and l_chan likewise share the Africa Cup of Nations emblem.
            ivFlag.setImageResource(R.drawable.ic_l_africa_cup_of_nations);
        }
        //others
        else {
            // Catch-all for empty strings, unknown codes and any c_ or l_ code without its own
            // branch. Such a country therefore shows the generic competition drawable, not a blank
            // image.
            ivFlag.setImageResource(R.drawable.ic_l_default);
        }
    }
}

/*
 * Draws one scorer entry at a given list index as a row holding a rank badge, then a player image
 * or placeholder, then a column with the player and team names, then a goals box. The caller's int
 * mask is first merged with checks on the scope and index, and the whole body is skipped when that
 * mask and composer.s() allow it. Each nested node is opened with the same sequence of composer
 * calls and closed with composer.H(), so openings and closings must stay balanced. The constructor
 * and the four af0.a setters are read once and reused for every node.
 */
package com.quavelio.matches;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import coil.compose.SingletonAsyncImageKt;

import com.quavelio.core.AppColors;

import java.util.List;

import unnamed.af0;
import unnamed.af0$a$a;
import unnamed.af0$a$b;
import unnamed.af0$a$c;
import unnamed.af0$a$d;
import unnamed.al1;
import unnamed.bn;
import unnamed.bn$i;
import unnamed.bv;
import unnamed.cf0;
import unnamed.ci0;
import unnamed.cn;
import unnamed.g02;
import unnamed.gp2;
import unnamed.gu3;
import unnamed.gu3$a;
import unnamed.h02;
import unnamed.hw;
import unnamed.jv;
import unnamed.l6;
import unnamed.mn4;
import unnamed.mz3;
import unnamed.n51;
import unnamed.n62;
import unnamed.n80;
import unnamed.ne;
import unnamed.nz3;
import unnamed.od;
import unnamed.oh1;
import unnamed.oy1;
import unnamed.p80;
import unnamed.pd;
import unnamed.ss2;
import unnamed.sz3;
import unnamed.t22;
import unnamed.tw4;
import unnamed.uz3;
import unnamed.vt;
import unnamed.vz3;
import unnamed.x45;
import unnamed.yd3;
import unnamed.z50;

public final class MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$4 extends t22 implements al1 {
    /**
     * Read only by index; invoke expects the index to lie inside this list, otherwise List.get
     * throws.
     */
    final List $items;

    public MatchesTabsContentKt$ScorersList$lambda$36$lambda$35$$inlined$items$default$4(List list) {
        this.$items = list;
        super(4);
    }

    public final void invoke(n62 lazyItemScope, int index, cf0 composer, int i) {
        int $dirty = i;
        // Bits 4 or 2 are added only when the caller left both clear. Bits 32 or 16 follow the
        // same rule for the index below.
        if (($dirty & 6) == 0) {
            $dirty |= composer.I(lazyItemScope) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.h(index) ? 32 : 16;
        }
        // The mask 147 keeps bits 1, 2, 16 and 128, so 146 means 2, 16 and 128 set with 1 clear.
        // For example, i = 128 with both checks false gives 128|2|16 = 146, and the body is
        // skipped if s() is also true.
        if (($dirty & 147) == 146 && composer.s()) {
            composer.v();
            return;
        }
        // The cast throws ClassCastException if the list holds another type.
        ScorerRow row = (ScorerRow) this.$items.get(index);
        composer.J(104200351);
        // The top three ranks get their own badge colours
        long rankColor;
        // Ranks 1, 2 and 3 each map to their own constant. Every other value, including 0 or
        // negatives, takes the default, and rankColor then feeds the badge's a.b and bv.a calls
        // and the rank text.
        switch (row.getRank()) {
            case 1:
                rankColor = jv.d(4293571336L);
                break;
            case 2:
                rankColor = jv.d(4291548641L);
                break;
            case 3:
                rankColor = jv.d(4290007817L);
                break;
            default:
                rankColor = jv.d(4281549141L);
                break;
        }
        d.a companion = d.a.a;
        d clippedCard = n51.c(g.e(companion, 1.0f), nz3.a(12.0f));
        AppColors appColors = AppColors.INSTANCE;
        long surfaceDark_0d7_KjU = appColors.getSurfaceDark_0d7_KjU();
        gu3$a backgroundShape = gu3.a;
        // The chain is built inside out: g.e, then n51.c with nz3.a(12.0f), then a.b with
        // surfaceDark and gu3.a, then bv.a with 0.8f, borderLight and the same 12.0f, and finally
        // f.g with 14.0f and 10.0f.
        d modifier = f.g(bv.a(a.b(clippedCard, surfaceDark_0d7_KjU, backgroundShape), 0.8f,
                appColors.getBorderLight_0d7_KjU(), nz3.a(12.0f)), 14.0f, 10.0f);
        bn$i horizontalArrangement = bn.a;
        vt.b verticalAlignment = l6.a.k;
        uz3 rowPolicy = sz3.a(horizontalArrangement, verticalAlignment, composer, 48);
        int rowHash = composer.C();
        yd3 rowLocals = composer.y();
        d rowModifier = c.c(composer, modifier);
        af0.b_3.getClass();
        e$a constructor = af0.a.b_3;
        // When t() returns null, ne.h() is called and throw null then ends the method with a
        // NullPointerException if ne.h() returned.
        if (composer.t() == null) {
            ne.h();
            throw null;
        }
        composer.r();
        // m() chooses between l(constructor) and z(); the g02.f calls after this run on both
        // branches.
        if (composer.m()) {
            composer.l(constructor);
        } else {
            composer.z();
        }
        af0$a$b setMeasurePolicy = af0.a.e_3;
        g02.f(composer, setMeasurePolicy, rowPolicy);
        af0$a$d setLocals = af0.a.d_3;
        g02.f(composer, setLocals, rowLocals);
        af0$a$a setCompositeKeyHash = af0.a.f;
        // pd.c runs when m() is true or oy1.a(f(), rowHash) returns false; otherwise the stored
        // hash is left as it is.
        if (composer.m() || !oy1.a(composer.f(), rowHash)) {
            pd.c(rowHash, composer, rowHash, setCompositeKeyHash);
        }
        af0$a$c setModifier = af0.a.c_3;
        g02.f(composer, setModifier, rowModifier);
        d badgeSize = g.l(companion, 28.0f);
        mz3 roundShape = nz3.a;
        // rankColor goes through z50.c with 0.2f into a.b and with 0.6f into bv.a, both with nz3.a
        // as the shape.
        d badgeModifier = bv.a(a.b(n51.c(badgeSize, roundShape), z50.c(0.2f, rankColor), backgroundShape), 1.0f,
                z50.c(0.6f, rankColor), roundShape);
        vt centerAlignment = l6.a.e;
        gp2 badgePolicy = hw.d(centerAlignment, false);
        int badgeHash = composer.C();
        yd3 badgeLocals = composer.y();
        d badgeContent = c.c(composer, badgeModifier);
        if (composer.t() == null) {
            ne.h();
            throw null;
        }
        composer.r();
        if (composer.m()) {
            composer.l(constructor);
        } else {
            composer.z();
        }
        g02.f(composer, setMeasurePolicy, badgePolicy);
        g02.f(composer, setLocals, badgeLocals);
        if (composer.m() || !oy1.a(composer.f(), badgeHash)) {
            pd.c(badgeHash, composer, badgeHash, setCompositeKeyHash);
        }
        g02.f(composer, setModifier, badgeContent);
        // The rank is drawn as String.valueOf, so rank 7 shows as 7, in rankColor at h02.e(12).
        tw4.b(String.valueOf(row.getRank()), null, rankColor, h02.e(12), oh1.r, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
        // Closes the badge node. The ss2.b call that follows sits between the badge and the image
        // inside the row.
        composer.H();
        ss2.b(composer, g.o(companion, 12.0f));
        // The image branch runs only when mn4.B returns false for getPlayerImg(). The else branch
        // draws the fixed symbol in its own node of the same 38.0f size.
        if (!mn4.B(row.getPlayerImg())) {
            composer.J(-516612635);
            // AsyncImage takes getPlayerImg() as its model and getPlayerName() as its content
            // description, inside the J(-516612635)/A() group.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(row.getPlayerImg(), row.getPlayerName(),
                    a.b(n51.c(g.l(companion, 38.0f), roundShape), appColors.getSurfaceElevated_0d7_KjU(), backgroundShape),
                    null, null, null, ci0.a.a, 0.0f, null, 0, false, null, composer, 1572864, 0, 4024);
            composer.A();
        } else {
            // Placeholder icon when the player has no image
            composer.J(-516175256);
            d placeholderModifier = a.b(n51.c(g.l(companion, 38.0f), roundShape), jv.d(4280166715L), backgroundShape);
            gp2 placeholderPolicy = hw.d(centerAlignment, false);
            int placeholderHash = composer.C();
            yd3 placeholderLocals = composer.y();
            d placeholderContent = c.c(composer, placeholderModifier);
            if (composer.t() == null) {
                ne.h();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(constructor);
            } else {
                composer.z();
            }
            g02.f(composer, setMeasurePolicy, placeholderPolicy);
            g02.f(composer, setLocals, placeholderLocals);
            if (composer.m() || !oy1.a(composer.f(), placeholderHash)) {
                pd.c(placeholderHash, composer, placeholderHash, setCompositeKeyHash);
            }
            g02.f(composer, setModifier, placeholderContent);
            tw4.b("⚽", null, 0L, h02.e(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            composer.H();
            composer.A();
        }
        ss2.b(composer, g.o(companion, 12.0f));
        d infoModifier = vz3.a(1.0f);
        p80 columnPolicy = n80.a(bn.c, l6.a.l, composer, 0);
        int columnHash = composer.C();
        yd3 columnLocals = composer.y();
        d infoColumn = c.c(composer, infoModifier);
        if (composer.t() == null) {
            ne.h();
            throw null;
        }
        composer.r();
        if (composer.m()) {
            composer.l(constructor);
        } else {
            composer.z();
        }
        g02.f(composer, setMeasurePolicy, columnPolicy);
        g02.f(composer, setLocals, columnLocals);
        if (composer.m() || !oy1.a(composer.f(), columnHash)) {
            pd.c(columnHash, composer, columnHash, setCompositeKeyHash);
        }
        g02.f(composer, setModifier, infoColumn);
        tw4.b(row.getPlayerName(), null, z50.f, h02.e(13), oh1.q, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786);
        tw4.b(row.getTeamName(), null, jv.d(4287931320L), h02.e(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
        composer.H();
        // The goals box takes nz3.a(20.0f) in n51.c, and 10.0f and 6.0f in f.g, values separate
        // from the card's own.
        d goalsModifier = f.g(a.b(n51.c(companion, nz3.a(20.0f)), jv.d(4280166715L), backgroundShape), 10.0f, 6.0f);
        uz3 goalsPolicy = sz3.a(new bn.h(4.0f, true, cn.i), verticalAlignment, composer, 54);
        int goalsHash = composer.C();
        yd3 goalsLocals = composer.y();
        d goalsContent = c.c(composer, goalsModifier);
        if (composer.t() == null) {
            ne.h();
            throw null;
        }
        composer.r();
        if (composer.m()) {
            composer.l(constructor);
        } else {
            composer.z();
        }
        g02.f(composer, setMeasurePolicy, goalsPolicy);
        g02.f(composer, setLocals, goalsLocals);
        if (composer.m() || !oy1.a(composer.f(), goalsHash)) {
            pd.c(goalsHash, composer, goalsHash, setCompositeKeyHash);
        }
        g02.f(composer, setModifier, goalsContent);
        tw4.b("⚽", null, 0L, h02.e(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
        // od.c combines getGoals() with a fixed suffix string. The text just before it reuses the
        // placeholder's symbol at h02.e(11).
        tw4.b(od.c(row.getGoals(), " أهداف"), null, jv.d(4283096704L), h02.e(12), oh1.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
        // These two H() calls close the goals box and then the row, matching the two openings
        // still pending.
        composer.H();
        composer.H();
        // Ends the group begun with J(104200351). The skip path returns before that J, so neither
        // call runs there.
        composer.A();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((n62) obj, ((Number) obj2).intValue(), (cf0) obj3, ((Number) obj4).intValue());
        return x45.a;
    }
}

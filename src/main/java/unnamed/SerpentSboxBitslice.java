/*
 * Evaluates a fixed straight-line boolean circuit over the integer fields of a shared CipherState
 * and overwrites many of those fields in place. The object keeps the state reference it was built
 * with, and each transform call runs about a thousand assignments in one fixed order. Each
 * assignment is a single AND, OR, XOR or AND-NOT of two fields, with no branches, loops, shifts or
 * arithmetic, so every bit position is computed independently of the others. Many fields act as
 * scratch temporaries that are overwritten and reused, so each read depends on the most recent
 * earlier write to that field. Other fields are updated by XOR-ing a computed value into them, and
 * later steps read those updated values as inputs.
 */
package unnamed;

/**
 * Bitsliced boolean circuit step that updates the shared cipher state in place.
 */
final class SerpentSboxBitslice implements BlockTransform {

    /**
     * Shared state the circuit reads and writes. Every assignment in transform goes through this
     * reference, so any other holder of the same CipherState instance sees the new field values
     * once a call returns.
     */
    private CipherState state;

    /**
     * Keeps the reference it is given rather than a copy, so the circuit mutates the caller's
     * object. A null argument is accepted here and only fails, with a NullPointerException, at the
     * first field access inside transform.
     */
    private SerpentSboxBitslice(CipherState data) {
        this.state = data;
    }

    /**
     * Runs the whole circuit in one pass. Because every step is bitwise, each bit lane computes
     * the same function of the bits in its own position. The order of the statements matters
     * because fields are reused as temporaries: swapping two statements can make a read see a
     * recomputed value instead of the intended one.
     */
    @Override
    public final void transform(byte[] key, byte[] buffer) {
        // These folds read t120 and t150 before both are overwritten just below, so they use the
        // values the state held on entry. In the t121 update, t25 acts as a per-bit selector:
        // where t25 is 0 the result is t150, and where it is 1 the result is t121 ^ t150.
        state.t160 = state.t120 ^ state.t160;
        state.t160 = state.t160 ^ state.t25;
        state.t148 = state.t160 ^ state.t148;
        state.t121 = state.t25 & state.t121;
        state.t121 = state.t150 ^ state.t121;
        state.t150 = state.t1 ^ state.t55;
        state.t160 = state.t150 ^ state.t39;
        // An OR followed by an XOR with t150 leaves t39 AND NOT t150. With t39 = 1100 and t150 =
        // 1010, the OR gives 1110 and the XOR gives 0100, which equals 1100 & 0101. That result is
        // then folded into t73.
        state.t120 = state.t39 | state.t150;
        state.t120 = state.t150 ^ state.t120;
        state.t73 = state.t120 ^ state.t73;
        // t39 | t150 is computed again because t120 no longer holds it: that value was turned into
        // t39 & ~t150 and already consumed by the t73 fold.
        state.t120 = state.t39 | state.t150;
        state.t120 = state.t120 & ~state.t63;
        state.t120 = state.t155 ^ state.t120;
        state.t145 = state.t120 ^ state.t145;
        state.t120 = state.t1 & ~state.t39;
        state.t120 = state.t55 ^ state.t120;
        state.t120 = state.t63 | state.t120;
        state.t120 = state.t138 ^ state.t120;
        state.t120 = state.t47 | state.t120;
        state.t120 = state.t73 ^ state.t120;
        // The value folded into t73 earlier has just been consumed by the t120 result above, so
        // t73 is free to be reused as a temporary for this next chain.
        state.t73 = state.t1 ^ state.t17;
        state.t73 = state.t73 & state.t25;
        state.t73 = state.t147 ^ state.t73;
        state.t73 = state.t63 & ~state.t73;
        state.t73 = state.t121 ^ state.t73;
        // t99 and then t26 are updated by XOR folds. The new t26 is split at once into t26 & ~t42
        // and t42 | t26, written into t99 and t73, whose previous contents have already been
        // consumed.
        state.t99 = state.t73 ^ state.t99;
        state.t26 = state.t99 ^ state.t26;
        state.t99 = state.t26 & ~state.t42;
        state.t73 = state.t42 | state.t26;
        // t147 = t55 & t1 feeds several later terms. Further down it is reshaped into t55 & ~t147,
        // which reduces to t55 & ~t1 because the shared factor cancels.
        state.t147 = state.t55 & state.t1;
        state.t138 = state.t147 & state.t63;
        state.t138 = state.t141 ^ state.t138;
        state.t138 = state.t138 & ~state.t47;
        state.t135 = state.t147 ^ state.t135;
        state.t70 = state.t135 ^ state.t70;
        state.t70 = state.t47 | state.t70;
        state.t135 = state.t147 & ~state.t39;
        state.t135 = state.t150 ^ state.t135;
        state.t135 = state.t63 | state.t135;
        state.t135 = state.t160 ^ state.t135;
        // This chain folds into t58. The updated t58 immediately masks t42 and t26 into t85 and
        // t72, whose old contents were consumed just before.
        state.t85 = state.t135 ^ state.t85;
        state.t85 = state.t85 | state.t31;
        state.t85 = state.t72 ^ state.t85;
        state.t58 = state.t85 ^ state.t58;
        state.t85 = state.t42 & ~state.t58;
        state.t72 = state.t26 & ~state.t58;
        state.t135 = state.t39 | state.t147;
        state.t135 = state.t91 ^ state.t135;
        // t147 XOR (t147 & ~t39) leaves t147 & t39. For example, t147 = 1100 and t39 = 1010 give
        // 0100 for the masked term, and 1100 ^ 0100 = 1000, which is 1100 & 1010.
        state.t91 = state.t147 & ~state.t39;
        state.t91 = state.t147 ^ state.t91;
        state.t150 = state.t91 & ~state.t63;
        state.t150 = state.t89 ^ state.t150;
        state.t138 = state.t150 ^ state.t138;
        state.t138 = state.t138 | state.t31;
        state.t138 = state.t120 ^ state.t138;
        // t60 is updated here, and the steps that follow derive many products of t60 with t6, t14
        // and t38. In t120, only the bits where t6 is 1, t60 is 0 and t14 is 1 get flipped
        // relative to t60.
        state.t60 = state.t138 ^ state.t60;
        state.t138 = state.t6 & state.t60;
        state.t120 = state.t6 & ~state.t60;
        state.t120 = state.t120 & state.t14;
        state.t120 = state.t60 ^ state.t120;
        state.t111 = state.t60 ^ state.t111;
        // t89 and t150 both receive t6 & (t60 & ~t38). t89 keeps that product for later, while
        // t150 is reworked at once, first XOR-ed with t60 and then masked by ~t14.
        state.t150 = state.t60 & ~state.t38;
        state.t89 = state.t6 & state.t150;
        state.t150 = state.t6 & state.t150;
        state.t150 = state.t60 ^ state.t150;
        state.t161 = state.t150 ^ state.t161;
        state.t150 = state.t150 & ~state.t14;
        state.t150 = state.t60 ^ state.t150;
        state.t141 = state.t38 & ~state.t60;
        state.t155 = state.t6 & state.t141;
        state.t155 = state.t141 ^ state.t155;
        state.t155 = state.t155 & ~state.t14;
        state.t141 = state.t6 & state.t141;
        state.t141 = state.t14 & ~state.t141;
        state.t141 = state.t111 ^ state.t141;
        // t111 is reused in two forms: first as t38 | t60, which yields t106 and then t132 = t38 &
        // ~t60 once the t60 bits are masked off, and then as t38 & t60. The second form is
        // assigned only after every read of the first form.
        state.t111 = state.t38 | state.t60;
        state.t106 = state.t6 & ~state.t111;
        state.t138 = state.t111 ^ state.t138;
        state.t138 = state.t14 & ~state.t138;
        state.t132 = state.t111 & ~state.t60;
        state.t132 = state.t6 & ~state.t132;
        state.t132 = state.t111 ^ state.t132;
        state.t111 = state.t38 & state.t60;
        state.t97 = state.t111 ^ state.t6;
        state.t97 = state.t14 | state.t97;
        // With t111 now t38 & t60, t108 = t60 & ~t111 reduces to t60 & ~t38. t108 is then used
        // twice with t6 before being overwritten as t111 ^ (t6 & ~t108).
        state.t108 = state.t60 & ~state.t111;
        state.t110 = state.t6 & ~state.t108;
        state.t66 = state.t110 & state.t14;
        state.t110 = state.t14 | state.t110;
        state.t110 = state.t159 ^ state.t110;
        state.t108 = state.t6 & ~state.t108;
        state.t108 = state.t111 ^ state.t108;
        state.t97 = state.t108 ^ state.t97;
        state.t92 = state.t111 ^ state.t92;
        state.t92 = state.t14 & state.t92;
        state.t92 = state.t159 ^ state.t92;
        // t159 takes t38 ^ t60, the last of the pairwise combinations of t38 and t60. It is later
        // XOR-ed with t6 and folded into t66.
        state.t159 = state.t38 ^ state.t60;
        state.t136 = state.t6 & ~state.t159;
        state.t136 = state.t111 ^ state.t136;
        state.t138 = state.t136 ^ state.t138;
        state.t159 = state.t159 ^ state.t6;
        state.t66 = state.t159 ^ state.t66;
        state.t157 = state.t91 ^ state.t157;
        state.t157 = state.t47 | state.t157;
        state.t157 = state.t109 ^ state.t157;
        state.t157 = state.t157 & ~state.t31;
        state.t157 = state.t145 ^ state.t157;
        state.t10 = state.t157 ^ state.t10;
        // t147 is reused here as t55 & ~t147, which reduces to t55 & ~t1 because t147 held t55 &
        // t1. It is then OR-ed with t39 and XOR-ed into t154.
        state.t147 = state.t55 & ~state.t147;
        state.t147 = state.t39 | state.t147;
        state.t147 = state.t154 ^ state.t147;
        state.t154 = state.t63 & ~state.t147;
        state.t154 = state.t160 ^ state.t154;
        state.t64 = state.t154 ^ state.t64;
        state.t147 = state.t147 & ~state.t63;
        state.t147 = state.t135 ^ state.t147;
        state.t70 = state.t147 ^ state.t70;
        state.t70 = state.t70 & ~state.t31;
        state.t70 = state.t64 ^ state.t70;
        state.t8 = state.t70 ^ state.t8;
        // The freshly updated t8 is split against t32 into several copies, and each copy is later
        // combined differently. Here t160 becomes (t8 & ~t32) ^ t32, which equals t8 | t32 because
        // the two operands share no set bits: 0100 ^ 1010 = 1110 for t8 = 1100 and t32 = 1010.
        state.t70 = state.t8 & ~state.t32;
        state.t64 = state.t8 & state.t32;
        state.t147 = state.t64 & ~state.t24;
        state.t135 = state.t64 & ~state.t24;
        state.t154 = state.t8 & state.t32;
        state.t160 = state.t8 & ~state.t32;
        state.t160 = state.t32 ^ state.t160;
        state.t157 = state.t8 & state.t32;
        state.t145 = state.t8 & ~state.t32;
        // t109 = t9 & ~t1 must survive until it is XOR-ed into t67 further down, so no step in
        // between writes t109.
        state.t109 = state.t9 & ~state.t1;
        state.t126 = state.t109 ^ state.t126;
        state.t126 = state.t126 & ~state.t63;
        state.t126 = state.t121 ^ state.t126;
        state.t151 = state.t126 ^ state.t151;
        state.t30 = state.t151 ^ state.t30;
        state.t89 = state.t30 | state.t89;
        state.t89 = state.t120 ^ state.t89;
        state.t132 = state.t30 | state.t132;
        state.t132 = state.t108 ^ state.t132;
        state.t155 = state.t30 | state.t155;
        state.t155 = state.t97 ^ state.t155;
        state.t143 = state.t30 ^ state.t143;
        // t108 = (t0 | t30) & ~t30 reduces to t0 & ~t30. t151 = t97 ^ (t54 & ~t97) equals t97 |
        // t54 because the operands are disjoint. For example, t97 = 1100 and t54 = 1010 give 1100
        // ^ 0010 = 1110.
        state.t97 = state.t0 | state.t30;
        state.t108 = state.t97 & ~state.t30;
        state.t120 = state.t54 & ~state.t108;
        state.t120 = state.t0 ^ state.t120;
        state.t151 = state.t54 & ~state.t97;
        state.t151 = state.t97 ^ state.t151;
        state.t126 = state.t54 & ~state.t97;
        // t121 = t0 & t30 and t81 = t0 & ~t30 are each AND-ed with t54 into several separate
        // fields. Keeping distinct copies lets each one be XOR-ed with a different term afterwards
        // without disturbing the others.
        state.t121 = state.t0 & state.t30;
        state.t91 = state.t54 & state.t121;
        state.t91 = state.t0 ^ state.t91;
        state.t159 = state.t54 & state.t121;
        state.t136 = state.t54 & state.t121;
        state.t136 = state.t30 ^ state.t136;
        state.t81 = state.t0 & ~state.t30;
        state.t126 = state.t81 ^ state.t126;
        state.t119 = state.t54 & state.t81;
        state.t77 = state.t81 ^ state.t54;
        state.t87 = state.t54 & state.t81;
        state.t87 = state.t30 ^ state.t87;
        state.t96 = state.t54 & state.t81;
        state.t163 = state.t54 & state.t81;
        state.t163 = state.t121 ^ state.t163;
        state.t81 = state.t54 & state.t81;
        // t111 still holds t38 & t60 from above, since nothing in between writes it. Here it is
        // masked by ~t30 and combined with t106 before t106 is itself rewritten as (t54 & t30) ^
        // t121.
        state.t111 = state.t111 & ~state.t30;
        state.t111 = state.t106 ^ state.t111;
        state.t106 = state.t54 & state.t30;
        state.t106 = state.t121 ^ state.t106;
        state.t164 = state.t30 & ~state.t0;
        state.t119 = state.t164 ^ state.t119;
        state.t164 = state.t54 & state.t164;
        state.t138 = state.t30 | state.t138;
        state.t138 = state.t141 ^ state.t138;
        state.t141 = state.t54 & state.t30;
        state.t141 = state.t0 ^ state.t141;
        state.t161 = state.t161 & ~state.t30;
        state.t161 = state.t92 ^ state.t161;
        state.t110 = state.t110 & ~state.t30;
        state.t110 = state.t66 ^ state.t110;
        // t66 = t0 ^ t30 is read three times: by t92, by t164 and by t96. It is then replaced with
        // (t54 & ~t66) ^ t0, so that last step must come after those three reads.
        state.t66 = state.t0 ^ state.t30;
        state.t92 = state.t54 & ~state.t66;
        state.t164 = state.t66 ^ state.t164;
        state.t96 = state.t66 ^ state.t96;
        state.t66 = state.t54 & ~state.t66;
        state.t66 = state.t0 ^ state.t66;
        state.t150 = state.t150 & ~state.t30;
        state.t150 = state.t83 ^ state.t150;
        state.t67 = state.t109 ^ state.t67;
        state.t122 = state.t67 ^ state.t122;
        state.t95 = state.t122 ^ state.t95;
        state.t95 = state.t33 & ~state.t95;
        state.t95 = state.t13 ^ state.t95;
        state.t40 = state.t95 ^ state.t40;
        // t95 and t13 both receive t24 & ~t40, and t122 and t67 both receive t40 | t24. Each copy
        // is consumed by a different later fold.
        state.t95 = state.t24 & ~state.t40;
        state.t13 = state.t24 & ~state.t40;
        state.t122 = state.t40 | state.t24;
        state.t67 = state.t40 | state.t24;
        // (t17 | t1) ^ t1 reduces to t17 & ~t1. It is then gated by t25 and XOR-ed with t156
        // before being folded into t90.
        state.t109 = state.t17 | state.t1;
        state.t109 = state.t1 ^ state.t109;
        state.t109 = state.t109 & state.t25;
        state.t109 = state.t156 ^ state.t109;
        state.t90 = state.t109 ^ state.t90;
        state.t90 = state.t33 & ~state.t90;
        state.t90 = state.t148 ^ state.t90;
        state.t12 = state.t90 ^ state.t12;
        state.t104 = state.t104 & ~state.t2;
        state.t104 = state.t139 ^ state.t104;
        state.t80 = state.t104 ^ state.t80;
        state.t80 = state.t56 | state.t80;
        state.t80 = state.t124 ^ state.t80;
        state.t37 = state.t80 ^ state.t37;
        // From here t37, just updated, works as a per-bit selector. Each (t37 & x) ^ y yields y
        // where t37 is 0 and x ^ y where it is 1. For t37 = 0011, x = 0101 and y = 1001, the
        // result is 0001 ^ 1001 = 1000. The forms with ~x select the complement instead.
        state.t68 = state.t37 & state.t68;
        state.t68 = state.t18 ^ state.t68;
        state.t68 = state.t68 | state.t61;
        state.t18 = state.t37 & state.t75;
        state.t18 = state.t65 ^ state.t18;
        state.t18 = state.t130 | state.t18;
        state.t140 = state.t37 & state.t140;
        state.t140 = state.t94 ^ state.t140;
        state.t78 = state.t37 & ~state.t78;
        state.t78 = state.t128 ^ state.t78;
        state.t74 = state.t37 & state.t74;
        state.t74 = state.t76 ^ state.t74;
        state.t74 = state.t74 | state.t61;
        state.t76 = state.t37 & ~state.t118;
        state.t76 = state.t79 ^ state.t76;
        state.t18 = state.t76 ^ state.t18;
        state.t75 = state.t37 & state.t75;
        state.t75 = state.t144 ^ state.t75;
        state.t75 = state.t130 | state.t75;
        state.t125 = state.t37 & state.t125;
        state.t125 = state.t71 ^ state.t125;
        state.t125 = state.t125 & ~state.t61;
        state.t84 = state.t37 & ~state.t84;
        state.t84 = state.t69 ^ state.t84;
        state.t68 = state.t84 ^ state.t68;
        state.t16 = state.t68 ^ state.t16;
        // t16 has just been updated. t68 = t32 & t16 makes t32 & ~t68 reduce to t32 & ~t16, so t84
        // becomes t68 ^ (t8 & ~(t32 & ~t16)).
        state.t68 = state.t32 & state.t16;
        state.t157 = state.t68 ^ state.t157;
        state.t157 = state.t24 | state.t157;
        state.t84 = state.t32 & ~state.t68;
        state.t84 = state.t8 & ~state.t84;
        state.t84 = state.t68 ^ state.t84;
        state.t69 = state.t8 & state.t68;
        state.t71 = state.t8 & state.t16;
        state.t144 = state.t71 & ~state.t24;
        state.t144 = state.t160 ^ state.t144;
        state.t71 = state.t24 | state.t71;
        state.t76 = state.t32 & ~state.t16;
        state.t76 = state.t76 ^ state.t8;
        state.t135 = state.t76 ^ state.t135;
        state.t135 = state.t135 & ~state.t0;
        state.t79 = state.t16 & ~state.t32;
        state.t128 = state.t8 & state.t79;
        state.t128 = state.t68 ^ state.t128;
        state.t128 = state.t24 | state.t128;
        state.t128 = state.t84 ^ state.t128;
        state.t154 = state.t79 ^ state.t154;
        state.t84 = state.t154 & ~state.t24;
        state.t84 = state.t70 ^ state.t84;
        state.t84 = state.t84 & ~state.t0;
        state.t84 = state.t144 ^ state.t84;
        state.t154 = state.t24 & ~state.t154;
        state.t154 = state.t70 ^ state.t154;
        state.t154 = state.t0 | state.t154;
        state.t144 = state.t79 & ~state.t0;
        state.t79 = state.t79 | state.t24;
        // t68 is reused as t16 | t32, and masking off t32 turns t94 into t16 & ~t32. t145 takes
        // t16 ^ t32 a few steps later, and that XOR feeds t160, t71, t147 and t69.
        state.t68 = state.t16 | state.t32;
        state.t94 = state.t68 ^ state.t8;
        state.t157 = state.t94 ^ state.t157;
        state.t94 = state.t68 & ~state.t32;
        state.t145 = state.t94 ^ state.t145;
        state.t65 = state.t145 | state.t24;
        state.t65 = state.t64 ^ state.t65;
        state.t65 = state.t65 & ~state.t0;
        state.t145 = state.t145 | state.t24;
        state.t145 = state.t76 ^ state.t145;
        state.t154 = state.t145 ^ state.t154;
        state.t145 = state.t8 & ~state.t68;
        state.t145 = state.t68 ^ state.t145;
        state.t145 = state.t24 & ~state.t145;
        state.t145 = state.t160 ^ state.t145;
        state.t144 = state.t145 ^ state.t144;
        state.t145 = state.t16 ^ state.t32;
        state.t160 = state.t8 & state.t145;
        state.t160 = state.t94 ^ state.t160;
        state.t79 = state.t160 ^ state.t79;
        state.t79 = state.t79 & ~state.t0;
        state.t79 = state.t128 ^ state.t79;
        state.t71 = state.t145 ^ state.t71;
        state.t135 = state.t71 ^ state.t135;
        state.t147 = state.t145 ^ state.t147;
        state.t147 = state.t0 | state.t147;
        state.t147 = state.t157 ^ state.t147;
        state.t69 = state.t145 ^ state.t69;
        state.t69 = state.t24 & state.t69;
        state.t69 = state.t70 ^ state.t69;
        state.t65 = state.t69 ^ state.t65;
        state.t115 = state.t37 & state.t115;
        state.t115 = state.t131 ^ state.t115;
        state.t75 = state.t115 ^ state.t75;
        // t118 still holds its entry value here, because nothing earlier in the method writes it.
        // The other t37-gated terms (t107, t117) follow the same selector pattern before their
        // results are folded into t22 and t62.
        state.t118 = state.t37 & ~state.t118;
        state.t118 = state.t133 ^ state.t118;
        state.t118 = state.t118 | state.t130;
        state.t107 = state.t37 & ~state.t107;
        state.t107 = state.t114 ^ state.t107;
        state.t107 = state.t107 & ~state.t61;
        state.t107 = state.t78 ^ state.t107;
        // t22 has just been updated and selects between pairs of earlier terms. The results are
        // folded into t29, t33, t51 and t55.
        state.t22 = state.t107 ^ state.t22;
        state.t111 = state.t22 & ~state.t111;
        state.t111 = state.t110 ^ state.t111;
        state.t29 = state.t111 ^ state.t29;
        state.t89 = state.t89 & state.t22;
        state.t89 = state.t150 ^ state.t89;
        state.t33 = state.t89 ^ state.t33;
        state.t132 = state.t22 & ~state.t132;
        state.t132 = state.t138 ^ state.t132;
        state.t51 = state.t132 ^ state.t51;
        state.t161 = state.t22 & ~state.t161;
        state.t161 = state.t155 ^ state.t161;
        state.t55 = state.t161 ^ state.t55;
        state.t117 = state.t37 & ~state.t117;
        state.t117 = state.t142 ^ state.t117;
        state.t118 = state.t117 ^ state.t118;
        state.t117 = state.t59 & state.t118;
        state.t117 = state.t75 ^ state.t117;
        // After t62 is updated, each t62-masked term is combined with an earlier temporary and
        // often gated again by t38 or t46. The t97, t135 and t121 chains then fold into t11, t9
        // and t59 respectively.
        state.t62 = state.t117 ^ state.t62;
        state.t117 = state.t163 & ~state.t62;
        state.t117 = state.t66 ^ state.t117;
        state.t117 = state.t38 & ~state.t117;
        state.t66 = state.t120 & ~state.t62;
        state.t66 = state.t136 ^ state.t66;
        state.t97 = state.t97 & ~state.t62;
        state.t97 = state.t91 ^ state.t97;
        state.t97 = state.t38 & ~state.t97;
        state.t87 = state.t87 & ~state.t62;
        state.t87 = state.t120 ^ state.t87;
        state.t91 = state.t62 & ~state.t119;
        state.t91 = state.t121 ^ state.t91;
        state.t151 = state.t151 & ~state.t62;
        state.t151 = state.t30 ^ state.t151;
        state.t97 = state.t151 ^ state.t97;
        state.t97 = state.t46 | state.t97;
        state.t151 = state.t120 & ~state.t62;
        state.t151 = state.t163 ^ state.t151;
        state.t151 = state.t38 & state.t151;
        state.t141 = state.t62 | state.t141;
        state.t141 = state.t77 ^ state.t141;
        state.t151 = state.t141 ^ state.t151;
        state.t97 = state.t151 ^ state.t97;
        state.t11 = state.t97 ^ state.t11;
        state.t65 = state.t65 & ~state.t62;
        state.t65 = state.t154 ^ state.t65;
        state.t31 = state.t65 ^ state.t31;
        // These are all pairwise masks of the new t31 and t55. For t31 = 1100 and t55 = 1010 they
        // give t97 = 0100, t151 = 1000, t141 = 0010, t77 = 0100, t136 = 0110 and t142 = 0010. The
        // pairs t97/t77 and t141/t142 hold equal values and are consumed separately.
        state.t65 = state.t31 | state.t55;
        state.t97 = state.t65 & ~state.t55;
        state.t151 = state.t55 & state.t31;
        state.t141 = state.t55 & ~state.t151;
        state.t77 = state.t31 & ~state.t55;
        state.t136 = state.t31 ^ state.t55;
        state.t142 = state.t55 & ~state.t31;
        state.t96 = state.t96 & ~state.t62;
        state.t96 = state.t108 ^ state.t96;
        state.t108 = state.t62 | state.t164;
        state.t108 = state.t126 ^ state.t108;
        state.t108 = state.t38 & ~state.t108;
        state.t108 = state.t87 ^ state.t108;
        // t84 folds in t62 | t84, t135 and t130 in sequence. XOR is associative, so the result is
        // t135 ^ t130 ^ (t62 | t84).
        state.t84 = state.t62 | state.t84;
        state.t84 = state.t135 ^ state.t84;
        state.t84 = state.t84 ^ state.t130;
        state.t135 = state.t62 & ~state.t0;
        state.t135 = state.t163 ^ state.t135;
        state.t135 = state.t38 & state.t135;
        state.t135 = state.t91 ^ state.t135;
        state.t135 = state.t46 | state.t135;
        state.t135 = state.t108 ^ state.t135;
        state.t9 = state.t135 ^ state.t9;
        state.t159 = state.t159 & ~state.t62;
        state.t159 = state.t81 ^ state.t159;
        state.t159 = state.t38 & ~state.t159;
        state.t159 = state.t66 ^ state.t159;
        state.t106 = state.t62 | state.t106;
        state.t106 = state.t119 ^ state.t106;
        state.t117 = state.t106 ^ state.t117;
        state.t79 = state.t62 & ~state.t79;
        state.t79 = state.t154 ^ state.t79;
        state.t27 = state.t79 ^ state.t27;
        state.t79 = state.t0 & ~state.t62;
        state.t79 = state.t143 ^ state.t79;
        state.t79 = state.t38 & ~state.t79;
        state.t144 = state.t144 & ~state.t62;
        state.t144 = state.t147 ^ state.t144;
        state.t41 = state.t144 ^ state.t41;
        // The updated t41 is combined with t33 into five copies of t33 & t41 and two of t33 &
        // ~t41. t106 = (t33 & ~t41) ^ t41 then equals t33 | t41 because the operands are disjoint.
        state.t144 = state.t33 & state.t41;
        state.t147 = state.t33 & state.t41;
        state.t143 = state.t33 & ~state.t41;
        state.t154 = state.t33 & state.t41;
        state.t106 = state.t33 & ~state.t41;
        state.t106 = state.t41 ^ state.t106;
        state.t119 = state.t33 & state.t41;
        state.t66 = state.t33 & state.t41;
        state.t120 = state.t62 | state.t120;
        state.t120 = state.t92 ^ state.t120;
        state.t79 = state.t120 ^ state.t79;
        state.t79 = state.t79 & ~state.t46;
        state.t79 = state.t159 ^ state.t79;
        state.t61 = state.t79 ^ state.t61;
        state.t79 = state.t61 ^ state.t31;
        state.t121 = state.t62 | state.t121;
        state.t121 = state.t164 ^ state.t121;
        state.t121 = state.t38 & ~state.t121;
        state.t121 = state.t96 ^ state.t121;
        state.t121 = state.t46 | state.t121;
        state.t121 = state.t117 ^ state.t121;
        state.t121 = state.t121 ^ state.t59;
        state.t118 = state.t118 | state.t59;
        state.t118 = state.t75 ^ state.t118;
        state.t52 = state.t118 ^ state.t52;
        // t118 = t52 ^ (t36 & ~(t28 | t52)), and t117 = t52 & ~(t52 & ~t28) reduces to t52 & t28.
        state.t118 = state.t28 | state.t52;
        state.t118 = state.t36 & ~state.t118;
        state.t118 = state.t52 ^ state.t118;
        state.t75 = state.t52 & ~state.t28;
        state.t117 = state.t52 & ~state.t75;
        state.t96 = state.t44 | state.t117;
        state.t164 = state.t36 & state.t75;
        state.t164 = state.t75 ^ state.t164;
        state.t152 = state.t75 ^ state.t152;
        state.t152 = state.t152 & ~state.t44;
        state.t152 = state.t123 ^ state.t152;
        state.t152 = state.t6 & state.t152;
        state.t159 = state.t36 & state.t75;
        state.t129 = state.t75 ^ state.t129;
        state.t152 = state.t129 ^ state.t152;
        state.t152 = state.t152 & ~state.t60;
        state.t129 = state.t36 & ~state.t52;
        state.t102 = state.t52 ^ state.t102;
        state.t102 = state.t102 & ~state.t44;
        state.t102 = state.t52 ^ state.t102;
        state.t102 = state.t6 & state.t102;
        state.t102 = state.t118 ^ state.t102;
        state.t102 = state.t60 | state.t102;
        state.t118 = state.t52 & ~state.t44;
        state.t118 = state.t164 ^ state.t118;
        state.t118 = state.t6 & state.t118;
        state.t118 = state.t112 ^ state.t118;
        state.t118 = state.t60 | state.t118;
        state.t112 = state.t28 & ~state.t52;
        state.t120 = state.t36 & ~state.t112;
        state.t120 = state.t52 ^ state.t120;
        state.t120 = state.t44 | state.t120;
        state.t120 = state.t159 ^ state.t120;
        state.t120 = state.t6 & state.t120;
        state.t159 = state.t36 & ~state.t112;
        state.t159 = state.t159 & ~state.t44;
        state.t92 = state.t112 & ~state.t44;
        state.t112 = state.t36 & state.t112;
        state.t112 = state.t28 ^ state.t112;
        state.t112 = state.t112 & state.t44;
        state.t112 = state.t6 & ~state.t112;
        state.t81 = state.t28 & state.t52;
        state.t135 = state.t36 & state.t81;
        state.t135 = state.t52 ^ state.t135;
        state.t135 = state.t135 & ~state.t44;
        state.t135 = state.t164 ^ state.t135;
        state.t135 = state.t6 & ~state.t135;
        state.t81 = state.t81 ^ state.t36;
        state.t81 = state.t81 & state.t44;
        state.t81 = state.t123 ^ state.t81;
        state.t81 = state.t6 & state.t81;
        // t123 is now free, its earlier value having been read by the t152 and t81 chains, so it
        // is reused for t28 ^ t52. t96 and t164 extend that XOR with t36 and t44.
        state.t123 = state.t28 ^ state.t52;
        state.t164 = state.t36 & ~state.t123;
        state.t164 = state.t117 ^ state.t164;
        state.t96 = state.t164 ^ state.t96;
        state.t81 = state.t96 ^ state.t81;
        state.t96 = state.t123 ^ state.t36;
        state.t164 = state.t96 ^ state.t44;
        state.t112 = state.t164 ^ state.t112;
        state.t102 = state.t112 ^ state.t102;
        // The new t3 masks t106 and pairs with t33 at once. The t102 fold into t3 must precede
        // these two reads.
        state.t3 = state.t102 ^ state.t3;
        state.t106 = state.t106 & ~state.t3;
        state.t102 = state.t3 & state.t33;
        state.t129 = state.t123 ^ state.t129;
        state.t159 = state.t129 ^ state.t159;
        state.t135 = state.t159 ^ state.t135;
        state.t118 = state.t135 ^ state.t118;
        // These are pairwise masks of the new t5 and t51: t159 and t129 both equal t5 & ~t51, t112
        // = t5 & t51, and t164 = t51 & ~t5. For t5 = 1100 and t51 = 1010 that gives 0100, 1000 and
        // 0010.
        state.t5 = state.t118 ^ state.t5;
        state.t118 = state.t5 ^ state.t51;
        state.t135 = state.t5 | state.t51;
        state.t159 = state.t135 & ~state.t51;
        state.t129 = state.t5 & ~state.t51;
        state.t112 = state.t51 & state.t5;
        state.t164 = state.t51 & ~state.t112;
        state.t117 = state.t36 & state.t123;
        state.t117 = state.t75 ^ state.t117;
        state.t92 = state.t117 ^ state.t92;
        state.t117 = state.t6 & state.t92;
        state.t117 = state.t92 ^ state.t117;
        state.t117 = state.t60 | state.t117;
        state.t117 = state.t81 ^ state.t117;
        // t23 is updated, and t79, which was set earlier to t61 ^ t31, is masked by ~t23.
        state.t23 = state.t117 ^ state.t23;
        state.t79 = state.t79 & ~state.t23;
        state.t117 = state.t36 & ~state.t123;
        state.t117 = state.t123 ^ state.t117;
        state.t117 = state.t44 | state.t117;
        state.t117 = state.t96 ^ state.t117;
        state.t120 = state.t117 ^ state.t120;
        state.t152 = state.t120 ^ state.t152;
        state.t17 = state.t152 ^ state.t17;
        state.t127 = state.t37 & ~state.t127;
        state.t127 = state.t82 ^ state.t127;
        state.t125 = state.t127 ^ state.t125;
        // t4 is updated and becomes the main operand for the next stretch. t125 = t4 & ~(t26 & t4)
        // reduces to t4 & ~t26.
        state.t4 = state.t125 ^ state.t4;
        state.t149 = state.t4 | state.t149;
        state.t149 = state.t153 ^ state.t149;
        state.t149 = state.t12 & ~state.t149;
        state.t153 = state.t26 & state.t4;
        state.t125 = state.t4 & ~state.t153;
        state.t127 = state.t42 | state.t125;
        state.t127 = state.t153 ^ state.t127;
        state.t82 = state.t58 | state.t127;
        state.t152 = state.t58 | state.t125;
        state.t73 = state.t125 ^ state.t73;
        state.t125 = state.t125 ^ state.t42;
        // t42 | t153 is computed three times, into t120, then t120 again, then t117. Each earlier
        // copy is overwritten or consumed by the step right after it, so the next use needs a
        // fresh copy.
        state.t120 = state.t42 | state.t153;
        state.t120 = state.t4 ^ state.t120;
        state.t99 = state.t153 ^ state.t99;
        state.t99 = state.t58 | state.t99;
        state.t99 = state.t120 ^ state.t99;
        state.t120 = state.t42 | state.t153;
        state.t120 = state.t153 ^ state.t120;
        state.t120 = state.t58 | state.t120;
        state.t117 = state.t42 | state.t153;
        state.t96 = state.t101 & state.t4;
        state.t96 = state.t158 ^ state.t96;
        state.t96 = state.t12 & ~state.t96;
        state.t123 = state.t4 & ~state.t42;
        state.t81 = state.t58 | state.t123;
        state.t81 = state.t125 ^ state.t81;
        state.t101 = state.t101 & ~state.t4;
        state.t101 = state.t137 ^ state.t101;
        state.t149 = state.t101 ^ state.t149;
        state.t158 = state.t4 | state.t158;
        state.t158 = state.t116 ^ state.t158;
        state.t116 = state.t26 & ~state.t4;
        state.t103 = state.t4 | state.t103;
        state.t103 = state.t146 ^ state.t103;
        state.t96 = state.t103 ^ state.t96;
        state.t134 = state.t134 & state.t4;
        state.t134 = state.t137 ^ state.t134;
        state.t137 = state.t26 ^ state.t4;
        state.t117 = state.t137 ^ state.t117;
        state.t117 = state.t117 & ~state.t58;
        state.t103 = state.t137 & ~state.t42;
        state.t101 = state.t42 | state.t137;
        state.t101 = state.t116 ^ state.t101;
        state.t72 = state.t101 ^ state.t72;
        state.t101 = state.t137 & ~state.t42;
        state.t101 = state.t26 ^ state.t101;
        state.t98 = state.t98 & ~state.t4;
        state.t98 = state.t146 ^ state.t98;
        state.t98 = state.t12 & state.t98;
        state.t98 = state.t158 ^ state.t98;
        state.t158 = state.t58 & ~state.t98;
        state.t158 = state.t149 ^ state.t158;
        state.t63 = state.t158 ^ state.t63;
        state.t98 = state.t98 & ~state.t58;
        state.t98 = state.t149 ^ state.t98;
        // t98, t149 and t158 each start from t53 | t29. t158 ^ t29 then reduces to t53 & ~t29, and
        // t146 keeps the plain XOR.
        state.t53 = state.t98 ^ state.t53;
        state.t98 = state.t53 | state.t29;
        state.t149 = state.t53 | state.t29;
        state.t158 = state.t53 | state.t29;
        state.t158 = state.t29 ^ state.t158;
        state.t146 = state.t29 ^ state.t53;
        state.t100 = state.t100 & ~state.t4;
        state.t100 = state.t162 ^ state.t100;
        state.t100 = state.t12 & state.t100;
        state.t100 = state.t134 ^ state.t100;
        state.t134 = state.t58 | state.t100;
        state.t134 = state.t96 ^ state.t134;
        // These are pairwise masks of the new t35 and t3. t162 = t3 & ~(t3 & ~t35) reduces to t3 &
        // t35, and t92 = t3 | (t35 & ~t3) equals t3 | t35. The t11 gates split into two equal
        // copies of t125 & t11 and two of t11 & ~t163.
        state.t35 = state.t134 ^ state.t35;
        state.t134 = state.t3 & ~state.t35;
        state.t162 = state.t3 & ~state.t134;
        state.t116 = state.t35 & state.t3;
        state.t125 = state.t35 & ~state.t3;
        state.t92 = state.t3 | state.t125;
        state.t75 = state.t125 & state.t11;
        state.t108 = state.t125 & state.t11;
        state.t91 = state.t35 ^ state.t3;
        state.t163 = state.t35 | state.t3;
        state.t87 = state.t11 & ~state.t163;
        state.t126 = state.t11 & ~state.t163;
        state.t161 = state.t163 & state.t11;
        state.t100 = state.t100 & state.t58;
        state.t100 = state.t96 ^ state.t100;
        state.t49 = state.t100 ^ state.t49;
        state.t100 = state.t4 & ~state.t42;
        state.t100 = state.t137 ^ state.t100;
        state.t120 = state.t100 ^ state.t120;
        state.t100 = state.t4 & ~state.t26;
        state.t96 = state.t100 & ~state.t42;
        state.t96 = state.t153 ^ state.t96;
        state.t155 = state.t100 & ~state.t42;
        state.t155 = state.t100 ^ state.t155;
        state.t117 = state.t155 ^ state.t117;
        state.t100 = state.t100 & ~state.t42;
        state.t100 = state.t137 ^ state.t100;
        state.t82 = state.t100 ^ state.t82;
        state.t100 = state.t4 & ~state.t42;
        state.t100 = state.t153 ^ state.t100;
        state.t100 = state.t100 & ~state.t58;
        // t153 switches from t26 & t4 to t4 | t26 only after its last AND-form read. t132 = t153 &
        // ~t4 then reduces to t26 & ~t4.
        state.t153 = state.t4 | state.t26;
        state.t100 = state.t153 ^ state.t100;
        state.t137 = state.t153 & ~state.t42;
        state.t137 = state.t153 ^ state.t137;
        state.t137 = state.t58 & state.t137;
        state.t137 = state.t123 ^ state.t137;
        state.t123 = state.t42 | state.t153;
        state.t123 = state.t153 ^ state.t123;
        state.t155 = state.t58 | state.t123;
        state.t155 = state.t127 ^ state.t155;
        state.t152 = state.t123 ^ state.t152;
        state.t127 = state.t123 & state.t58;
        state.t132 = state.t153 & ~state.t4;
        state.t85 = state.t132 ^ state.t85;
        state.t127 = state.t132 ^ state.t127;
        state.t132 = state.t58 | state.t132;
        state.t132 = state.t123 ^ state.t132;
        state.t103 = state.t153 ^ state.t103;
        state.t103 = state.t58 | state.t103;
        state.t103 = state.t73 ^ state.t103;
        state.t93 = state.t37 & ~state.t93;
        state.t93 = state.t88 ^ state.t93;
        state.t74 = state.t93 ^ state.t74;
        // t74 = t2 ^ (t26 & ~t2) equals t2 | t26. The remaining lines build masks of t2 against
        // t40, t24, t32 and t10.
        state.t2 = state.t74 ^ state.t2;
        state.t74 = state.t26 & ~state.t2;
        state.t74 = state.t2 ^ state.t74;
        state.t93 = state.t2 & ~state.t40;
        state.t88 = state.t2 ^ state.t40;
        state.t73 = state.t2 & ~state.t24;
        state.t153 = state.t73 & ~state.t40;
        state.t122 = state.t73 ^ state.t122;
        state.t122 = state.t32 & ~state.t122;
        state.t73 = state.t2 & ~state.t10;
        state.t123 = state.t40 | state.t2;
        state.t138 = state.t24 & state.t2;
        state.t89 = state.t138 & ~state.t40;
        state.t153 = state.t138 ^ state.t153;
        state.t153 = state.t32 | state.t153;
        state.t123 = state.t138 ^ state.t123;
        state.t123 = state.t123 ^ state.t32;
        state.t150 = state.t2 & ~state.t138;
        state.t111 = state.t40 | state.t150;
        state.t110 = state.t111 & ~state.t32;
        state.t111 = state.t111 | state.t32;
        state.t93 = state.t150 ^ state.t93;
        state.t107 = state.t138 & ~state.t32;
        state.t78 = state.t2 & ~state.t32;
        state.t114 = state.t24 & ~state.t2;
        state.t115 = state.t114 & ~state.t40;
        state.t131 = state.t114 & ~state.t40;
        state.t131 = state.t2 ^ state.t131;
        state.t131 = state.t32 & state.t131;
        state.t131 = state.t150 ^ state.t131;
        state.t95 = state.t114 ^ state.t95;
        state.t95 = state.t95 & ~state.t32;
        state.t114 = state.t24 | state.t2;
        state.t115 = state.t114 ^ state.t115;
        state.t78 = state.t115 ^ state.t78;
        state.t115 = state.t40 | state.t114;
        state.t115 = state.t138 ^ state.t115;
        state.t115 = state.t115 | state.t32;
        state.t115 = state.t114 ^ state.t115;
        state.t114 = state.t40 | state.t114;
        state.t122 = state.t114 ^ state.t122;
        state.t107 = state.t114 ^ state.t107;
        state.t114 = state.t114 | state.t32;
        state.t138 = state.t2 & ~state.t40;
        state.t69 = state.t138 & ~state.t32;
        state.t69 = state.t88 ^ state.t69;
        // t88 first holds t24 ^ t2 for five reads. It is then extended by ^ t40 and folded into
        // t110.
        state.t88 = state.t24 ^ state.t2;
        state.t70 = state.t40 | state.t88;
        state.t70 = state.t70 | state.t32;
        state.t145 = state.t40 | state.t88;
        state.t145 = state.t2 ^ state.t145;
        state.t70 = state.t145 ^ state.t70;
        state.t13 = state.t88 ^ state.t13;
        state.t114 = state.t13 ^ state.t114;
        state.t13 = state.t88 & ~state.t40;
        state.t13 = state.t32 & state.t13;
        state.t13 = state.t138 ^ state.t13;
        state.t67 = state.t88 ^ state.t67;
        state.t95 = state.t67 ^ state.t95;
        state.t89 = state.t88 ^ state.t89;
        state.t153 = state.t89 ^ state.t153;
        state.t88 = state.t88 ^ state.t40;
        state.t110 = state.t88 ^ state.t110;
        // Unlike the t37 & x pattern above, this step keeps t113 only where t37 is 0 before
        // XOR-ing in t133.
        state.t113 = state.t113 & ~state.t37;
        state.t113 = state.t133 ^ state.t113;
        state.t130 = state.t113 & ~state.t130;
        state.t130 = state.t140 ^ state.t130;
        state.t140 = state.t59 & state.t130;
        state.t140 = state.t18 ^ state.t140;
        // t34 is updated. t133 = (t34 | t2) & ~t2 reduces to t34 & ~t2, and t88, t89 and t133 each
        // receive a copy of t26 & ~t133.
        state.t34 = state.t140 ^ state.t34;
        state.t103 = state.t34 | state.t103;
        state.t103 = state.t85 ^ state.t103;
        state.t132 = state.t132 & ~state.t34;
        state.t132 = state.t127 ^ state.t132;
        state.t132 = state.t50 & ~state.t132;
        state.t127 = state.t26 & state.t34;
        state.t85 = state.t127 & ~state.t10;
        state.t140 = state.t34 | state.t2;
        state.t113 = state.t140 | state.t10;
        state.t133 = state.t140 & ~state.t2;
        state.t88 = state.t26 & ~state.t133;
        state.t89 = state.t26 & ~state.t133;
        state.t133 = state.t26 & ~state.t133;
        state.t133 = state.t2 ^ state.t133;
        state.t133 = state.t133 & ~state.t10;
        state.t67 = state.t26 & ~state.t140;
        state.t67 = state.t10 | state.t67;
        state.t138 = state.t2 & state.t34;
        state.t89 = state.t138 ^ state.t89;
        state.t145 = state.t89 & ~state.t10;
        state.t157 = state.t2 & ~state.t138;
        state.t71 = state.t26 & state.t138;
        state.t71 = state.t138 ^ state.t71;
        state.t113 = state.t71 ^ state.t113;
        state.t152 = state.t152 & ~state.t34;
        state.t152 = state.t81 ^ state.t152;
        state.t152 = state.t50 & ~state.t152;
        state.t152 = state.t103 ^ state.t152;
        // t47 is updated, and t152 is reused at once for t47 & t65, after its own fold into t47.
        state.t47 = state.t152 ^ state.t47;
        state.t152 = state.t47 & state.t65;
        state.t101 = state.t101 & ~state.t34;
        state.t101 = state.t137 ^ state.t101;
        state.t101 = state.t50 & ~state.t101;
        state.t137 = state.t34 & ~state.t2;
        state.t103 = state.t26 & state.t137;
        state.t103 = state.t138 ^ state.t103;
        state.t85 = state.t103 ^ state.t85;
        state.t85 = state.t86 & state.t85;
        state.t85 = state.t113 ^ state.t85;
        state.t85 = state.t85 & ~state.t105;
        state.t103 = state.t86 & state.t103;
        state.t113 = state.t26 & state.t137;
        state.t113 = state.t140 ^ state.t113;
        state.t113 = state.t113 | state.t10;
        state.t113 = state.t74 ^ state.t113;
        state.t113 = state.t86 & ~state.t113;
        state.t96 = state.t34 | state.t96;
        state.t96 = state.t120 ^ state.t96;
        state.t101 = state.t96 ^ state.t101;
        // t21 is updated. t120 = t5 ^ (t21 & ~t5) equals t21 | t5, and t96 and t101 both receive
        // t29 & ~(t5 ^ t21).
        state.t21 = state.t101 ^ state.t21;
        state.t101 = state.t5 ^ state.t21;
        state.t96 = state.t29 & ~state.t101;
        state.t101 = state.t29 & ~state.t101;
        state.t120 = state.t21 & ~state.t5;
        state.t120 = state.t5 ^ state.t120;
        state.t74 = state.t26 & ~state.t34;
        state.t74 = state.t138 ^ state.t74;
        state.t145 = state.t74 ^ state.t145;
        state.t145 = state.t86 & ~state.t145;
        state.t74 = state.t26 & ~state.t34;
        state.t74 = state.t2 ^ state.t74;
        state.t74 = state.t74 & ~state.t10;
        state.t74 = state.t89 ^ state.t74;
        state.t74 = state.t86 & state.t74;
        state.t89 = state.t2 & ~state.t34;
        state.t138 = state.t26 & state.t89;
        state.t138 = state.t34 ^ state.t138;
        state.t138 = state.t138 | state.t10;
        // t89 holds t2 & ~t34 here, so t140 = (t2 & ~t34) ^ t26. t89 is later replaced by t34 ^
        // t2, after its last read in this form.
        state.t140 = state.t89 ^ state.t26;
        state.t81 = state.t10 & state.t140;
        state.t81 = state.t127 ^ state.t81;
        state.t81 = state.t86 & state.t81;
        state.t127 = state.t140 & ~state.t10;
        state.t73 = state.t140 ^ state.t73;
        state.t74 = state.t73 ^ state.t74;
        state.t74 = state.t74 & ~state.t105;
        state.t89 = state.t26 & state.t89;
        state.t138 = state.t89 ^ state.t138;
        state.t138 = state.t86 & state.t138;
        state.t89 = state.t34 ^ state.t2;
        state.t73 = state.t26 & ~state.t89;
        state.t73 = state.t137 ^ state.t73;
        state.t73 = state.t10 & state.t73;
        state.t73 = state.t71 ^ state.t73;
        state.t73 = state.t86 & ~state.t73;
        state.t127 = state.t89 ^ state.t127;
        state.t81 = state.t127 ^ state.t81;
        state.t81 = state.t81 | state.t105;
        state.t127 = state.t89 ^ state.t10;
        state.t145 = state.t127 ^ state.t145;
        state.t74 = state.t145 ^ state.t74;
        // t39 is updated and combined with t31, t47, t61 and t63. t128 = t61 ^ (t61 & ~t39)
        // reduces to t61 & t39, and t68 = (t39 | t61) ^ t61 reduces to t39 & ~t61.
        state.t39 = state.t74 ^ state.t39;
        state.t74 = state.t39 | state.t31;
        state.t74 = state.t74 & ~state.t47;
        state.t145 = state.t31 & ~state.t39;
        state.t152 = state.t145 ^ state.t152;
        state.t152 = state.t63 & ~state.t152;
        state.t145 = state.t39 | state.t31;
        state.t145 = state.t65 ^ state.t145;
        state.t127 = state.t145 & state.t47;
        state.t145 = state.t145 & state.t47;
        state.t71 = state.t39 | state.t31;
        state.t71 = state.t151 ^ state.t71;
        state.t137 = state.t47 & ~state.t71;
        state.t136 = state.t39 | state.t136;
        state.t136 = state.t31 ^ state.t136;
        state.t128 = state.t61 & ~state.t39;
        state.t128 = state.t61 ^ state.t128;
        state.t160 = state.t128 & ~state.t31;
        state.t94 = state.t128 & ~state.t23;
        state.t68 = state.t65 & ~state.t39;
        state.t68 = state.t97 ^ state.t68;
        state.t145 = state.t68 ^ state.t145;
        state.t145 = state.t63 & ~state.t145;
        state.t68 = state.t39 | state.t61;
        state.t68 = state.t61 ^ state.t68;
        state.t76 = state.t68 & state.t31;
        state.t68 = state.t68 & state.t31;
        state.t64 = state.t39 | state.t141;
        state.t80 = state.t47 | state.t64;
        state.t80 = state.t71 ^ state.t80;
        state.t152 = state.t80 ^ state.t152;
        state.t127 = state.t64 ^ state.t127;
        state.t127 = state.t63 & ~state.t127;
        state.t141 = state.t39 | state.t141;
        state.t141 = state.t65 ^ state.t141;
        state.t137 = state.t141 ^ state.t137;
        state.t64 = state.t31 & ~state.t39;
        state.t64 = state.t142 ^ state.t64;
        state.t64 = state.t64 & ~state.t47;
        state.t64 = state.t141 ^ state.t64;
        state.t64 = state.t63 & state.t64;
        state.t80 = state.t77 & ~state.t39;
        state.t80 = state.t55 ^ state.t80;
        state.t74 = state.t80 ^ state.t74;
        state.t145 = state.t74 ^ state.t145;
        state.t74 = state.t77 & ~state.t39;
        state.t71 = state.t39 | state.t61;
        state.t71 = state.t31 & ~state.t71;
        state.t71 = state.t23 | state.t71;
        state.t124 = state.t39 | state.t65;
        state.t56 = state.t39 | state.t97;
        state.t56 = state.t151 ^ state.t56;
        state.t56 = state.t47 & ~state.t56;
        state.t56 = state.t124 ^ state.t56;
        state.t64 = state.t56 ^ state.t64;
        // t65 is replaced by (t65 ^ t39) & t47 only after every read of its earlier value in this
        // stretch. The same holds for t97 further down.
        state.t65 = state.t65 ^ state.t39;
        state.t65 = state.t65 & state.t47;
        state.t56 = state.t39 | state.t97;
        state.t56 = state.t97 ^ state.t56;
        state.t65 = state.t56 ^ state.t65;
        state.t65 = state.t63 & state.t65;
        state.t124 = state.t56 & ~state.t47;
        state.t124 = state.t141 ^ state.t124;
        state.t127 = state.t124 ^ state.t127;
        state.t77 = state.t77 & ~state.t39;
        state.t77 = state.t151 ^ state.t77;
        state.t151 = state.t47 & ~state.t77;
        state.t151 = state.t136 ^ state.t151;
        state.t136 = state.t39 | state.t55;
        state.t136 = state.t47 & ~state.t136;
        state.t136 = state.t80 ^ state.t136;
        state.t65 = state.t136 ^ state.t65;
        state.t136 = state.t39 | state.t61;
        state.t80 = state.t47 & ~state.t39;
        state.t80 = state.t74 ^ state.t80;
        state.t80 = state.t63 & ~state.t80;
        state.t80 = state.t151 ^ state.t80;
        state.t151 = state.t61 ^ state.t39;
        state.t160 = state.t151 ^ state.t160;
        state.t160 = state.t23 | state.t160;
        state.t97 = state.t97 ^ state.t39;
        state.t97 = state.t97 & state.t47;
        state.t97 = state.t56 ^ state.t97;
        state.t97 = state.t63 & ~state.t97;
        state.t97 = state.t137 ^ state.t97;
        state.t137 = state.t142 ^ state.t39;
        state.t137 = state.t47 & ~state.t137;
        state.t137 = state.t77 ^ state.t137;
        state.t137 = state.t63 & state.t137;
        state.t142 = state.t142 & ~state.t39;
        state.t142 = state.t31 ^ state.t142;
        state.t142 = state.t47 & ~state.t142;
        state.t137 = state.t142 ^ state.t137;
        state.t142 = state.t61 & ~state.t39;
        state.t142 = state.t31 | state.t142;
        state.t142 = state.t151 ^ state.t142;
        state.t142 = state.t23 | state.t142;
        state.t88 = state.t89 ^ state.t88;
        state.t67 = state.t88 ^ state.t67;
        state.t113 = state.t67 ^ state.t113;
        state.t67 = state.t10 & state.t89;
        state.t67 = state.t140 ^ state.t67;
        state.t138 = state.t67 ^ state.t138;
        state.t81 = state.t138 ^ state.t81;
        // t43 is updated, and its masks against t5, t135, t112, t118 and t159 are gated by t121
        // and t35 before being folded into t46, t6 and t20.
        state.t43 = state.t81 ^ state.t43;
        state.t81 = state.t135 & ~state.t43;
        state.t138 = state.t135 & ~state.t43;
        state.t138 = state.t159 ^ state.t138;
        state.t67 = state.t121 & state.t138;
        state.t140 = state.t112 & ~state.t43;
        state.t140 = state.t121 & state.t140;
        state.t88 = state.t129 & ~state.t43;
        state.t88 = state.t164 ^ state.t88;
        state.t88 = state.t35 & ~state.t88;
        state.t77 = state.t43 | state.t5;
        state.t77 = state.t51 ^ state.t77;
        state.t77 = state.t121 & state.t77;
        state.t56 = state.t5 & ~state.t43;
        state.t56 = state.t51 ^ state.t56;
        state.t74 = state.t5 & ~state.t43;
        state.t74 = state.t135 ^ state.t74;
        state.t74 = state.t121 & state.t74;
        state.t124 = state.t5 & ~state.t43;
        state.t124 = state.t159 ^ state.t124;
        state.t74 = state.t124 ^ state.t74;
        state.t74 = state.t35 & ~state.t74;
        state.t124 = state.t43 | state.t112;
        state.t141 = state.t121 & ~state.t124;
        state.t104 = state.t129 ^ state.t43;
        state.t140 = state.t104 ^ state.t140;
        state.t104 = state.t135 & ~state.t43;
        state.t104 = state.t5 ^ state.t104;
        state.t104 = state.t104 | state.t121;
        state.t104 = state.t56 ^ state.t104;
        state.t139 = state.t118 ^ state.t43;
        state.t139 = state.t121 & state.t139;
        state.t139 = state.t81 ^ state.t139;
        state.t139 = state.t35 & ~state.t139;
        state.t139 = state.t104 ^ state.t139;
        state.t104 = state.t43 | state.t118;
        state.t104 = state.t121 & state.t104;
        state.t104 = state.t138 ^ state.t104;
        state.t88 = state.t104 ^ state.t88;
        state.t104 = state.t5 & ~state.t43;
        state.t104 = state.t118 ^ state.t104;
        state.t104 = state.t121 & ~state.t104;
        state.t129 = state.t129 & ~state.t43;
        state.t129 = state.t135 ^ state.t129;
        state.t135 = state.t43 | state.t5;
        state.t135 = state.t112 ^ state.t135;
        state.t135 = state.t135 | state.t121;
        state.t135 = state.t124 ^ state.t135;
        state.t135 = state.t35 & state.t135;
        state.t135 = state.t140 ^ state.t135;
        state.t135 = state.t27 & ~state.t135;
        state.t159 = state.t43 | state.t159;
        state.t159 = state.t112 ^ state.t159;
        state.t67 = state.t159 ^ state.t67;
        state.t159 = state.t164 ^ state.t43;
        state.t140 = state.t121 & state.t159;
        state.t140 = state.t56 ^ state.t140;
        state.t56 = state.t159 ^ state.t121;
        state.t74 = state.t56 ^ state.t74;
        state.t135 = state.t74 ^ state.t135;
        state.t135 = state.t135 ^ state.t86;
        state.t159 = state.t121 & ~state.t159;
        state.t159 = state.t129 ^ state.t159;
        state.t159 = state.t35 & state.t159;
        state.t159 = state.t164 ^ state.t159;
        state.t159 = state.t27 & ~state.t159;
        state.t164 = state.t5 & ~state.t43;
        state.t164 = state.t5 ^ state.t164;
        state.t104 = state.t164 ^ state.t104;
        state.t104 = state.t35 & ~state.t104;
        state.t104 = state.t67 ^ state.t104;
        state.t159 = state.t104 ^ state.t159;
        // Three folds follow, into t46, t6 and t20, each from a separate chain gated by t27.
        state.t46 = state.t159 ^ state.t46;
        state.t159 = state.t43 | state.t51;
        state.t159 = state.t112 ^ state.t159;
        state.t77 = state.t159 ^ state.t77;
        state.t77 = state.t35 & ~state.t77;
        state.t77 = state.t140 ^ state.t77;
        state.t77 = state.t77 & state.t27;
        state.t77 = state.t139 ^ state.t77;
        state.t6 = state.t77 ^ state.t6;
        state.t77 = state.t43 | state.t5;
        state.t141 = state.t77 ^ state.t141;
        state.t118 = state.t118 & ~state.t43;
        state.t118 = state.t35 & state.t118;
        state.t118 = state.t141 ^ state.t118;
        state.t118 = state.t27 & state.t118;
        state.t118 = state.t88 ^ state.t118;
        state.t20 = state.t118 ^ state.t20;
        state.t89 = state.t26 & state.t89;
        state.t89 = state.t157 ^ state.t89;
        state.t103 = state.t89 ^ state.t103;
        state.t103 = state.t105 | state.t103;
        state.t103 = state.t113 ^ state.t103;
        state.t45 = state.t103 ^ state.t45;
        // The final masks relate t45, t53 and t29. t113 = (t53 | t45 | t29) ^ t29 equals (t53 |
        // t45) & ~t29, t89 reduces to t53 & ~t45, and t157 = t45 & ~t53. The method returns with
        // these values left in the shared state.
        state.t103 = state.t45 | state.t29;
        state.t113 = state.t53 | state.t103;
        state.t113 = state.t29 ^ state.t113;
        state.t89 = state.t53 | state.t45;
        state.t89 = state.t45 ^ state.t89;
        state.t157 = state.t45 & ~state.t53;
    }

    /**
     * Delegates to the private constructor, so the state reference is assigned in one place only.
     */
    SerpentSboxBitslice(CipherState data, byte ignored) {
        this(data);
    }
}

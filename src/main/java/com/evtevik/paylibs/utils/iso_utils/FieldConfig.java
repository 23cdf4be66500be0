/*
 * Holds the static layout data for building or parsing ISO 8583 style messages. It has no methods,
 * so it does no work by itself; it only defines shared values. It includes two mutable MAC flags
 * and a set of small integer codes for length encoding, data type and alignment. It also has a
 * three-entry MessageFront map, two per-field tables indexed 0 to 128 (one row per field number),
 * and three header constants. Every member is static, so each value is shared by all code that
 * loads this class. The two tables and the two flags are not final, so a change made at runtime is
 * seen by every reader.
 */
package com.evtevik.paylibs.utils.iso_utils;

/*
Compliance to ISO 8583
 */

public class FieldConfig {

    /**
     * Public, static and not final, so any caller can switch it at runtime. The new value is then
     * seen by every later reader in the same class loader. Its default here is true.
     */
    public static boolean MAC_CHECK_IS_3DES = true;
    /**
     * Mutable and global in the same way as the flag above, with a default of false. The two flags
     * are separate fields and nothing here keeps them in step with each other.
     */
    public static boolean MAC_IS_3DES = false;

    /**
     * The codes below overlap: LEN_BCD, ALIGN_L and DATA_BCD are all 0, and LEN_ASC, ALIGN_R and
     * DATA_BIT are all 1. A code's meaning therefore comes only from the table column it sits in.
     * A 0 in column 1 means BCD length, in column 3 means BCD data, and in column 4 means left
     * alignment. Putting a constant in the wrong column still compiles and gives no error.
     */
    public static final int SDK_8583_LEN_BCD  = 0x0 ;/**<  Length of bcd*/

    /**
     * Alignment code for column 4 of the field rows. It shares the value 0 with the BCD length and
     * BCD data codes.
     */
    public static final int SDK_8583_ALIGN_L  = 0x0;	/**< left align */
    /**
     * Alignment code 1. In the 128 table, fixed 12-digit rows such as 4 and 6 use it with pad '0'.
     * Taken with the header comment's column layout, a short value in those fields sits at the
     * right edge, with padding on its left.
     */
    public static final int SDK_8583_ALIGN_R  = 0x1;	/**< right align */
    /**
     * Length-encoding code for column 1, and for the second entry of each MessageFront pair. Row 2
     * of the 128 table is {2, LEN_ASC, 19, DATA_ASC, ALIGN_L, '0'}. Under the header comment's
     * layout, that is a length prefix of 2 digits in the ASC encoding for a value of at most 19
     * characters.
     */
    public static final int SDK_8583_LEN_ASC  = 0x1 ; /**< Length of asc*/
    /**
     * DATA_ASC is the only constant here with the value 2. Any 2 in a row can therefore appear
     * only in the data-type column, or as a count or length in columns 0 and 2.
     */
    public static final int SDK_8583_DATA_ASC  = 0x2;	/**< ascii string */
    /**
     * Data-type code 0. The V1 table uses this code in several rows where the 128 table uses
     * DATA_ASC, for example rows 0, 2, 3, 4, 7 and 11.
     */
    public static final int SDK_8583_DATA_BCD  = 0x0; /**< BCD code */
    /**
     * Data-type code 1, placed in column 3. In both tables it appears in rows 1, 36, 52, 55, 64,
     * 65, 116, 119 and 128. Except for 36, 55 and 119, these rows are fixed-length 8 with pad
     * '\0'.
     */
    public static final int SDK_8583_DATA_BIT	= 0x1; /* bit, */

    // MAPA del mensaje
    public static final int[][] MessageFront = {
            {2, SDK_8583_LEN_ASC},
            {10, SDK_8583_LEN_BCD},
            {12, SDK_8583_LEN_BCD},
    };

    // Each row: {length prefix digits (0 = fixed), length encoding, max length, data type, align, pad char}
    public static int[][]FieldTypeConfig128 ={
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //0
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //1
            {2,SDK_8583_LEN_ASC,19,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //2
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //3
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //4
            {0,SDK_8583_LEN_BCD,13,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //5
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //6
            {0,SDK_8583_LEN_BCD,10,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //7
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //8
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //9
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //10
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //11
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //12
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //13
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //14
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //15
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //16
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //17
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //18
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //19
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //20
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //21
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //22
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //23
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //24
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //25
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //26
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //27
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //28
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //29
            {0,SDK_8583_LEN_BCD,13,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //30
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //31
            {2,SDK_8583_LEN_BCD,11,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //32
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //33
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //34
            {2,SDK_8583_LEN_BCD,37,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //35
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'0'}, //36
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //37
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //38
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //39
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //40
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //41
            {0,SDK_8583_LEN_BCD,15,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //42
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //43
            {2,SDK_8583_LEN_BCD,99,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //44
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //45
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //46
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //47
            {3,SDK_8583_LEN_ASC,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //48
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,' '}, //49
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //50
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //51
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //52
            {2,SDK_8583_LEN_ASC,32,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //53
            {3,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //54
            {3,SDK_8583_LEN_ASC,255,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'0'}, //55
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //56
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //57
            {3,SDK_8583_LEN_BCD,100,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //58
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //59
            {3,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //60
            {3,SDK_8583_LEN_BCD,29,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //61
            {3,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //62
            {3,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //63
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //64
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //65
            {2,SDK_8583_LEN_BCD,19,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //66
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //67
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //68
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //69
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //70
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //71
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //72
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //73
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //74
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //75
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //76
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //77
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //78
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //79
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //80
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //81
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //82
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //83
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //84
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //85
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //86
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //87
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //88
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //89
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //90
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //91
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //92
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //93
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //94
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //95
            {2,SDK_8583_LEN_BCD,11,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //96
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //97
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //98
            {2,SDK_8583_LEN_BCD,37,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //99
            {3,SDK_8583_LEN_BCD,104,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //100
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //101
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //102
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //103
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //104
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //105
            {0,SDK_8583_LEN_BCD,15,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //106
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //107
            {2,SDK_8583_LEN_BCD,25,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //108
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //109
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //110
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //111
            {3,SDK_8583_LEN_BCD,322,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //112
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //113
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //114
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //115
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //116
            {0,SDK_8583_LEN_BCD,16,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //117
            {3,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //118
            {3,SDK_8583_LEN_BCD,255,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //119
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //120
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //121
            {3,SDK_8583_LEN_BCD,100,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //122
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //123
            {3,SDK_8583_LEN_BCD,17,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //124
            {3,SDK_8583_LEN_BCD,29,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //125
            {3,SDK_8583_LEN_BCD,512,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //126
            {3,SDK_8583_LEN_BCD,163,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //127
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //128
    };

    /**
     * Second per-field table, with the same row shape and the same 129 rows as FieldTypeConfig128,
     * indexed 0 to 128. From row 64 through row 128 the two tables hold identical values; the
     * differences are all in rows 0 to 63. Examples: row 5 is fixed 12 BCD right-aligned here but
     * fixed 13 ASC left-aligned there. Row 46 is fixed 12 here but has a 3-digit prefix and
     * maximum 999 there. Row 53 is fixed 16 BCD here but a 2-digit LEN_ASC prefix with maximum 32
     * there. Row 55 has a 4-digit prefix here and 3 there. Rows 60, 62 and 63 have 2-digit
     * prefixes here and 3 there. The pad characters in column 5 are char literals widened to int:
     * '0' is 48, ' ' is 32, 'F' is 70 and '\0' is 0. The array is public, static and not final, so
     * the reference and every cell can be changed by any caller.
     */
    public static int[][]FieldTypeConfigV1={
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //0
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //1
            {2,SDK_8583_LEN_BCD,19,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //2
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //3
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //4
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //5
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //6
            {0,SDK_8583_LEN_BCD,10,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //7
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //8
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //9
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //10
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //11
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //12
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //13
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //14
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //15
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //16
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //17
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //18
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //19
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //20
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //21
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //22
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //23
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //24
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //25
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //26
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //27
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //28
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //29
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //30
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //31
            {2,SDK_8583_LEN_BCD,11,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //32
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //33
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //34
            {2,SDK_8583_LEN_BCD,37,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //35
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'0'}, //36
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //37
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //38
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //39
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //40
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //41
            {0,SDK_8583_LEN_BCD,15,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //42
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //43
            {2,SDK_8583_LEN_BCD,99,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //44
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //45
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //46
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //47
            {3,SDK_8583_LEN_BCD,322,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //48
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //49
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //50
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //51
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //52
            {0,SDK_8583_LEN_BCD,16,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //53
            {3,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //54
            {4,SDK_8583_LEN_BCD,255,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'0'}, //55
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //56
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //57
            {3,SDK_8583_LEN_BCD,100,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //58
            {3,SDK_8583_LEN_BCD,999,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //59
            {2,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //60
            {3,SDK_8583_LEN_BCD,29,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //61
            {2,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,'0'}, //62
            {2,SDK_8583_LEN_BCD,255,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //63
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //64
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //65
            {2,SDK_8583_LEN_BCD,19,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //66
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //67
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //68
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //69
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //70
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //71
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //72
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //73
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //74
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //75
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //76
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //77
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //78
            {0,SDK_8583_LEN_BCD,4,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //79
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //80
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //81
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //82
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //83
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //84
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //85
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //86
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //87
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //88
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //89
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //90
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //91
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //92
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //93
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //94
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //95
            {2,SDK_8583_LEN_BCD,11,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //96
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //97
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //98
            {2,SDK_8583_LEN_BCD,37,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //99
            {3,SDK_8583_LEN_BCD,104,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //100
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //101
            {0,SDK_8583_LEN_BCD,6,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //102
            {0,SDK_8583_LEN_BCD,2,SDK_8583_DATA_ASC,SDK_8583_ALIGN_R,'0'}, //103
            {0,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //104
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //105
            {0,SDK_8583_LEN_BCD,15,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //106
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //107
            {2,SDK_8583_LEN_BCD,25,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //108
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //109
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //110
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //111
            {3,SDK_8583_LEN_BCD,322,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //112
            {0,SDK_8583_LEN_BCD,3,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //113
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //114
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //115
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //116
            {0,SDK_8583_LEN_BCD,16,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'0'}, //117
            {3,SDK_8583_LEN_BCD,40,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //118
            {3,SDK_8583_LEN_BCD,255,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //119
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //120
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //121
            {3,SDK_8583_LEN_BCD,100,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //122
            {0,SDK_8583_LEN_BCD,12,SDK_8583_DATA_BCD,SDK_8583_ALIGN_R,'0'}, //123
            {3,SDK_8583_LEN_BCD,17,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //124
            {3,SDK_8583_LEN_BCD,29,SDK_8583_DATA_BCD,SDK_8583_ALIGN_L,'F'}, //125
            {3,SDK_8583_LEN_BCD,512,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //126
            {3,SDK_8583_LEN_BCD,163,SDK_8583_DATA_ASC,SDK_8583_ALIGN_L,' '}, //127
            {0,SDK_8583_LEN_BCD,8,SDK_8583_DATA_BIT,SDK_8583_ALIGN_L,'\0'}, //128
    };

    // Header message
    public static final String MSG_HEADER_VERSION = "100000";
    /**
     * Its five characters match MESSAGE_HEADER_LENGTH below. If this string changes length, the
     * two values no longer agree unless both are edited together.
     */
    public static final String MSG_HEADER_START = "60310";
    /**
     * Equals the character count of MSG_HEADER_START, not of MSG_HEADER_VERSION, which has six
     * characters.
     */
    public static final int MESSAGE_HEADER_LENGTH = 5;
}

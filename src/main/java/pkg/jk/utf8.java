/*
 * Reads files into byte arrays, strips a leading UTF-8 byte order mark, renders bytes as bit
 * strings, and guesses whether a byte array holds UTF-8 text. The guess walks the bytes once,
 * classifying each lead byte by its count of leading 1 bits via header1count_in_8Bit. It then
 * checks that the right number of continuation bytes follow, tallying ASCII bytes, valid
 * multi-byte sequences and errors. These tallies decide the result. All methods are static and
 * share no state.
 */
package pkg.jk;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

@BA.ShortName("utf8_os")
public class utf8 {
    /**
     * Reads the file in 1024-byte chunks; a missing file prints its trace and returns null, while
     * other read errors reach the caller.
     */
    public static byte[] file2byte(String fn) throws IOException {
        byte[] rt = null;
        try {
            File fi = new File(fn);
            FileInputStream bin = new FileInputStream(fi);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int n = 0;
            byte[] buffer = new byte[1024];
            while ((n=bin.read(buffer)) != -1) {
                bout.write(buffer, 0, n);
            }
            bin.close();
            bout.close();
            rt = bout.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return rt;
    }
    //去掉开头的UTF-8 BOM（EF BB BF），没有BOM时原样复制
    public static byte[] removeUtf8Bom_try(byte[] btmp){
        byte[] tmprt;
        // Because & binds tighter than &&, bytes 1 and 2 are compared only after the length check
        // passes.
        if (btmp.length >= 3 && btmp[0] == (byte)0xef && btmp[1] == (byte)0xbb & btmp[2] == (byte)0xbf) {
            tmprt = new byte[btmp.length - 3];
            for (int i = 3; i < btmp.length; i++) {
                tmprt[i - 3] = btmp[i];
            }
        } else {
            tmprt = new byte[btmp.length];
            for (int i = 0; i < btmp.length; i++) {
                tmprt[i] = btmp[i];
            }
        }
        return tmprt;
    }
    public static String byteToBit(byte b) {
        // Each shift brings one bit to position 0 and the mask keeps only it, so sign extension is
        // harmless; the leading empty string makes + join digits instead of adding them, e.g.
        // (byte)0xE4 gives 11100100.
        return ""
                + ((b >> 7) & 0x1) + ((b >> 6) & 0x1)
                + ((b >> 5) & 0x1) + ((b >> 4) & 0x1)
                + ((b >> 3) & 0x1) + ((b >> 2) & 0x1)
                + ((b >> 1) & 0x1) + ((b >> 0) & 0x1);
    }
    /**
     * Input shorter than a BOM is scanned like any other. A BOM returns true at once.
     */
    public static boolean isUtf8(byte[] inputBytes){//检查是否满足utf8格式要求
        //bom为EF BB BF
        boolean rtb;
        if (inputBytes.length >= 3 && inputBytes[0] == (byte)0xef && inputBytes[0+1] == (byte)0xbb & inputBytes[0+2] == (byte)0xbf) {
            rtb = true;
        }else {
            int ascii_cnter=0;
            int utf8_cnter=0;
            int err_cnter = 0;
            for (int i=0;i<inputBytes.length;i++){
                // A count of 0 is ASCII, 2 to 4 starts a multi-byte sequence, and 1 (a stray
                // continuation byte) or 5 and more fall to default as errors.
                int solve_cnt = utf8.header1count_in_8Bit(inputBytes[i]);
                int solve_cnttodo = i + solve_cnt-1;
                // A sequence running past the end stops the whole scan, so a cut-off final
                // character counts neither way; for the two bytes E4 B8, the index needed is 0+3-1
                // = 2, beyond the last index 1.
                if(solve_cnttodo>inputBytes.length-1) break;
                boolean b_utf8 =false;
                switch (solve_cnt){
                    case 0:
                        ascii_cnter++;
                        break;
                    case 2:
                        boolean tmptb = true;
                        for (int i2n = 1;i2n<2;i2n++){

                            // A continuation byte has exactly one leading 1 (10xxxxxx); this loop
                            // runs once, checking only inputBytes[i+1].
                            tmptb = tmptb & (utf8.header1count_in_8Bit(inputBytes[i+i2n]) == 1);
                        }
                        // On a failed continuation check i is not advanced. The lead byte then
                        // counts as an error, and the next byte is scanned again.
                        if (tmptb){
                            i += 1;
                            b_utf8 =true;
                        }
                        break;
                    case 3:
                        boolean tmptb3;
                        tmptb3 = utf8.header1count_in_8Bit(inputBytes[i+1]) == 1&
                                utf8.header1count_in_8Bit(inputBytes[i+2]) == 1;
                        if (tmptb3) {
                            i += 2;
                            b_utf8 =true;
                        }
                        break;
                    case 4:
                        boolean tmptb4;
                        tmptb4 = utf8.header1count_in_8Bit(inputBytes[i+1]) == 1&
                                utf8.header1count_in_8Bit(inputBytes[i+2]) == 1&
                                utf8.header1count_in_8Bit(inputBytes[i+3]) == 1;
                        if (tmptb4) {
                            i += 3;
                            b_utf8 =true;
                        }
                        break;
                    //不解码utf8第5位以后的内容（因为一般没有）
                    default:
                        err_cnter++;
                        break;
                }
                if (b_utf8){
                    utf8_cnter++;
                } else if (solve_cnt >= 2 && solve_cnt <= 4) {
                    err_cnter++;
                }
            }
            // E4 B8 AD alone gives one sequence and no ASCII, so the second branch returns true;
            // 41 80 gives one ASCII byte and one error, so false; empty input leaves every counter
            // at zero and returns false.
            if (err_cnter ==0 && ascii_cnter >0) {
                //说明内容没有出现不满足utf8规则的混乱数
                rtb = true;
            } else if (utf8_cnter > err_cnter) {
                //说明出现不满足规则的混乱数,并且utf8的内容超过了乱码个数
                rtb = true;
            }else {
                rtb= false;
            }
        }
        return rtb;
    }
    /**
     * Counts 1 bits from bit 7 downward, stopping at the first 0: 0x41 gives 0, 0xC3 gives 2, 0xFF
     * gives 8.
     */
    private static int header1count_in_8Bit(byte b){
        int cnt_tmp = 0;
        for (int i3 = 7;i3>=0;i3--){
            if (((b >> i3) & 0x1)==1) cnt_tmp++;
            else break;
        }
        return cnt_tmp;
    }
}

/*
 * Connects a B4A app to the native library loaded in the static initializer. The library's static
 * native methods take a YUV image, threshold it, analyse it and report the results. The Java
 * helpers compute values from the installed package and read and write text files in the app's
 * external files directory. The shared static ba, set by Initialize, must be set before dexCheck,
 * apkCheck, msg or checkPath, which all read ba.context. readPaperTest shows the expected call
 * order: configure, set the parameters, supply the YUV data, call erzi, call doAnalyseYuv, then
 * read outputs through GetOutPut and GetOutBmpPixs.
 */
package pkg.jk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@BA.ShortName("jkPaperRead_OS")
@BA.Version(2.1f) 
public class Main {
    /**
     * Static, so the most recent Initialize call on any instance sets it for the whole class.
     */
    public static BA ba; //module. Can be used to create UI elements

    /**
     * Log tag used by every Log call in this class.
     */
    static String TAG = "B4A";
    static {
        // Runs the first time the class is used. If the library cannot be loaded, class
        // initialization fails, and the plain Java members become unusable as well.
        System.loadLibrary("reader_oslib");
    }
    public static void lgs( String str) {
        System.out.println(str); // command line debug
    }

    public static void main(String[] args) throws IOException {
        System.getProperty("user.dir");
    }

    /**
     * An instance method that writes the static field, so the B4A side must create an instance and
     * call it before using the static helpers.
     */
    public void Initialize(BA bas) {//获取到了B4A侧的BA 一系列操作如获取 context 都需要BA对象
        ba = bas;
    }

    public static long dexCheck(){
        // getPackageCodePath gives the APK path, which ZipFile opens like any zip archive.
        String codePath = ba.context.getPackageCodePath();
        long crc = 0;
        try {
            ZipFile zipfile = new ZipFile(codePath);//dex解压缩对象
            ZipEntry dexentry = zipfile.getEntry("classes.dex");//得到dex文件
            // The CRC-32 comes from the archive's stored entry data, so the dex is not
            // decompressed. Only IOException is caught, and in that case 0 is returned.
            crc = dexentry.getCrc();//获取当前的CRC值
        } catch (IOException e) {
            e.printStackTrace();
        }
        return crc;//返回classes.dex的CRC值。
    }

    public static String apkCheck(){
        MessageDigest digest;
        String value = "null";
        try {
            // Hashes the whole APK file in 1 KB chunks with SHA-1.
            digest = MessageDigest.getInstance("SHA-1");         //摘要算法
            byte buffer[] = new byte[1024];
            int len;
            String codePath = ba.context.getPackageCodePath();
            FileInputStream in = new FileInputStream(new File(codePath)); //打开APK文件

            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);                 //进行摘要
            }

            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zero digits, so a digest starting with byte 0x0a gives
            // "a…". The hex text can therefore be shorter than 40 characters. Any exception leaves
            // the literal string "null".
            value = bigInt.toString(16);                           //得到摘要值
            in.close();
            return value;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return value;
    }

    public static String readPaperTest(Activity ba,Context ct, String pname){
// 测试客观题结果
        String jstr = test.loadTextFromAssertFile(ct, pname + ".txt");
        jstr = jstr.trim();
        // The configuration text is split on "<!>", and its last field must parse as an int;
        // otherwise parseInt throws.
        String[] yyy = jstr.split("<!>");
        // Three fixed five-question blocks (M, N, O) are subtracted. For example, a last field of
        // 40 gives qcount 25.
        int qcount = Integer.parseInt(yyy[yyy.length-1])- 5 - 5 - 5;

        // With qcount 2 the result is
        // "S,1.0,0,0,2,2=A,A;M,3.0,2,1,5,5=ABC,ABC,ABC,ABC,ABC;N…;O…;". The replaceAll removes the
        // comma before each ";".
        String answer = "S,1.0,0,0,"+qcount +","+ qcount +"=";
        for(int i=0;i<qcount ;i++){
            answer += "A,";
        }
        answer += ";M,3.0,2,1,5,5=" ;
        for(int i=0;i<5 ;i++){
            answer += "ABC,";
        }
        answer += ";N,3.0,2,1,5,5=" ;
        for(int i=0;i<5 ;i++){
            answer += "ABC,";
        }
        answer += ";O,3.0,2,1,5,5=" ;
        for(int i=0;i<5 ;i++){
            answer += "ABC,";
        }
        answer += ";" ;
        answer=answer.replaceAll(",;",";");
        Log.e(TAG, "answer "+ answer);

        boolean cachedata = needserver("");
        // When needserver reports true, the native side is given a fixed base address through
        // setYm.
        if(cachedata){
            setYm("http://server.example/PaperReader/OS234/");
        }
        Log.e(TAG, "read cacheData "+ String.valueOf(cachedata));


        String cfg = jstr;
        Log.e(TAG, "cfg:" + cfg );

        String wxqq = "user@mail.example";
        String ws2 = "";
        boolean issgin = true;
        // Passes the raw configuration with issgin true, the contact string and an empty fifth
        // argument. The returned text is only logged.
        Log.e(TAG, "Write cacheData-->" + initSettingInner(jstr,"",issgin,wxqq,ws2) );
        
        // Writes the configuration text that the native library returns to "<pname>md5.txt" in the
        // external files directory.
        WriteExternalFiles(ct,pname + "md5" + ".txt",getCachedPaperConfig());
        
        //试卷图片名称
        String pname2 = pname + ".jpg";
        Log.e(TAG, "readPaperTest: "+pname2);
        // The returned array holds width at index 0 and height at index 1; both index the YUV
        // buffer below.
        int [] widhei = test.getOutWidthHeight_FromAssert(ct, pname2);
        byte [] yuvData = test.loadfromImageFile_converToYuv128(ct,pname2);

        String setting=
            "{\"fillMustRect\":false," +
                    "\"forceSingleSelectWhenSingleQuestionMutiSelected\":true," +
                    "\"forceSingleSelectWhenSingleQuestionNoSelected\":false," +
                    "\"signRightError\":false," +
                    "\"signRightAnswer\":false," +
                    "\"expandBlack\":false," +
                    "\"ignoreTestNo\":false," +
                    "\"autoStrengthen\":false," +
                    "\"xMode\":false," +
                    "\"xModeParam\":0.5," +
                    "\"twovalueParam\":0.8}";
        // The JSON above is applied under parameter id 100 before any image is supplied.
        setParams(100,setting);
        Log.d(TAG, "hello1 ");
        SetYuvByVideoX(yuvData, widhei[0], widhei[1], 0, 0 , 0 , true);
        int []bmp = new int[widhei[0]*widhei[1]];
        // Outputs are dumped as images at three stages: before thresholding, after erzi, and after
        // analysis.
        bmp = GetOutBmpPixs(true);
        test.pixels2bmpfile(ct,bmp,GetOutPutWidth(),GetOutPutHeight(),"beforeAnalyse.jpg");
        long time1 = System.currentTimeMillis();
        erzi();
        long time2 = System.currentTimeMillis();
        Log.d(TAG, "二值使用时间2 "+String.valueOf(time2-time1));
        bmp = GetOutBmpPixs(false);
        test.pixels2bmpfile(ct,bmp,GetOutPutWidth(),GetOutPutHeight(),"twovalue.jpg");
        // Analysis results are read back afterwards by key: "TestNo", "AllAnswer" and "SubScore".
        doAnalyseYuv(ba,ct,3);
        long time3 = System.currentTimeMillis();
        Log.d(TAG, "使用时间 "+String.valueOf(time3-time1));
        String testno = GetOutPut("TestNo");
        Log.d(TAG, "testno:" + testno);
        bmp = GetOutBmpPixs(false);
        test.pixels2bmpfile(ct,bmp,GetOutPutWidth(),GetOutPutHeight(),"afterAnalyse.jpg");
        Log.e(TAG, GetOutPut("AllAnswer"));

        Log.e(TAG, GetOutPut("SubScore"));
        if(GetIsAnalyseSuccess()){
            Log.e(TAG, "analyse Success");
        }else{
            Log.e(TAG, "analyse Fail");
        }
tt();

        // Whatever the analysis reports, "90" is returned.
        return  String.valueOf(90);
    }

    public static String msg(String msg){// 弹窗
        // Uses the shared ba, so Initialize must have run. The button has no listener, so clicking
        // it only closes the dialog; the method always returns "".
        AlertDialog.Builder ad =new AlertDialog.Builder(ba.context);

        ad.setTitle("提示");
        ad.setMessage(msg);
        ad.setPositiveButton("确定",null);
        ad.show();
        return "";
    }

    /**
     * readPaperTest calls this after SetYuvByVideoX and before doAnalyseYuv.
     */
    public static native void erzi();// 二值化处理
    public static native  void SetYuvByVideoX(byte[] b1,int inputWidth,int inputHeight,double fWx,int fWy,int scartX,boolean  issouku);
    public static native String getCachedPaperConfig();
    public static native  boolean     haserror();

    public static native  String        GetOutPut(String sKey);
    public static native  boolean      GetIsAnalyseSuccess();
    /**
     * readPaperTest passes true before erzi and false after erzi and after analysis. The buffer's
     * size follows GetOutPutWidth times GetOutPutHeight.
     */
    public static native  int []       GetOutBmpPixs(boolean original);

    public static native  int          GetOutPutWidth();
    public static native  int          GetOutPutHeight();

    public static native  String setParams( int paramID , String jsonStr );

    private static native int initreal(BA ba , Activity a , Context c);
    /**
     * readPaperTest passes the configuration text, an empty s3, true, a contact string and an
     * empty last argument.
     */
    public static native  String initSettingInner(String jsonstr,String s3,boolean closeWaterMark,String wxqqidkey,String contactCustomerServiceAddressOnTrialFailed   );

    //============以下是动态库跟程序交互的函数=============
    public static native  String doAnalyseYuv(Activity ba, Context ct, int fuCecha);

    public static native  int  tt();


    /**
     * 获取该程序的路径
     *
     */
    public static String checkPath() {
        // Returns the path of the installed APK, the same path that dexCheck and apkCheck read.
        return ba.context.getPackageCodePath();
    }



    /**
     * 写入到app指定目录
     *
     */
    public static void WriteExternalFiles(Context context, String paramString1,String paramString2) {
        try {
            Log.d(TAG, "readFiles: " + context.getExternalFilesDir("").getAbsolutePath());
            // The name is resolved under the app's external files directory, and any existing file
            // is overwritten. The text is encoded with the platform default charset. Failures are
            // printed and the method returns without writing.
            paramString1 = context.getExternalFilesDir("").getAbsolutePath() + "/" + paramString1;
            FileOutputStream fileOutputStream = new FileOutputStream(paramString1);
            fileOutputStream.write(paramString2.getBytes());
            fileOutputStream.close();
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
    }
/**
     * 读取app指定目录下文件内容
     * */

    public static String readExternalFiles(Context context, String paramString) {
        String str1 = "";
        try {
            Log.d(TAG, "readFiles: " + context.getExternalFilesDir("").getAbsolutePath());
            paramString = context.getExternalFilesDir("").getAbsolutePath() + "/" + paramString;
            FileInputStream fileInputStream = new FileInputStream(paramString);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] arrayOfByte = new byte[1024];
            // Reads in 1 KB chunks until read returns -1. The bytes are then decoded with the
            // default charset and returned.
            while (true) {
                int i = fileInputStream.read(arrayOfByte);
                if (i == -1) {
                    String str  = byteArrayOutputStream.toString();
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                    return str;
                }
                byteArrayOutputStream.write(arrayOfByte, 0, i);
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        // Reached only after an exception, so a missing or unreadable file yields "".
        return str1;
    }

   




    /**
     * readPaperTest passes an empty string and uses the result to decide whether to call setYm.
     */
    public static native  boolean       needserver(String danci_tmp_file_full_path);



    public static native  void         setYm(String url);

    public static native  void         setSafeDir(String dir);
 

    public static native  void testCrash();

    public static native  void logs(String s);
    public static native  void logi( int i);

    /**
     * Each method below takes one String and returns a String; all of them are implemented in the
     * loaded native library.
     */
    public static native String javaAAAA1000myobuse(String str);
    public static native String javaAAAA1025myobuse(String str);
    public static native String javaAAAA1050myobuse(String str);
    public static native String javaAAAA1075myobuse(String str);
    public static native String javaAAAA1100myobuse(String str);
    public static native String javaBHDQ1014myobuse(String str);
    public static native String javaBHDQ1039myobuse(String str);
    public static native String javaBHDQ1064myobuse(String str);
    public static native String javaBHDQ1089myobuse(String str);
    public static native String javaCOGH1003myobuse(String str);
    public static native String javaCOGH1028myobuse(String str);
    public static native String javaCOGH1053myobuse(String str);
    public static native String javaCOGH1078myobuse(String str);
    public static native String javaDVJX1017myobuse(String str);
    public static native String javaDVJX1042myobuse(String str);
    public static native String javaDVJX1067myobuse(String str);
    public static native String javaDVJX1092myobuse(String str);
    public static native String javaEDMO1006myobuse(String str);
    public static native String javaEDMO1031myobuse(String str);
    public static native String javaEDMO1056myobuse(String str);
    public static native String javaEDMO1081myobuse(String str);
    public static native String javaFKPF1020myobuse(String str);
    public static native String javaFKPF1045myobuse(String str);
    public static native String javaFKPF1070myobuse(String str);
    public static native String javaFKPF1095myobuse(String str);
    public static native String javaGRSV1009myobuse(String str);
    public static native String javaGRSV1034myobuse(String str);
    public static native String javaGRSV1059myobuse(String str);
    public static native String javaGRSV1084myobuse(String str);
    public static native String javaHYVM1023myobuse(String str);
    public static native String javaHYVM1048myobuse(String str);
    public static native String javaHYVM1073myobuse(String str);
    public static native String javaHYVM1098myobuse(String str);
    public static native String javaIGYD1012myobuse(String str);
    public static native String javaIGYD1037myobuse(String str);
    public static native String javaIGYD1062myobuse(String str);
    public static native String javaIGYD1087myobuse(String str);
    public static native String javaJNCT1001myobuse(String str);
    public static native String javaJNCT1026myobuse(String str);
    public static native String javaJNCT1051myobuse(String str);
    public static native String javaJNCT1076myobuse(String str);
    public static native String javaKUFK1015myobuse(String str);
    public static native String javaKUFK1040myobuse(String str);
    public static native String javaKUFK1065myobuse(String str);
    public static native String javaKUFK1090myobuse(String str);
    public static native String javaLCIB1004myobuse(String str);
    public static native String javaLCIB1029myobuse(String str);
    public static native String javaLCIB1054myobuse(String str);
    public static native String javaLCIB1079myobuse(String str);
    public static native String javaMJLR1018myobuse(String str);
    public static native String javaMJLR1043myobuse(String str);
    public static native String javaMJLR1068myobuse(String str);
    public static native String javaMJLR1093myobuse(String str);
    public static native String javaNQOI1007myobuse(String str);
    public static native String javaNQOI1032myobuse(String str);
    public static native String javaNQOI1057myobuse(String str);
    public static native String javaNQOI1082myobuse(String str);
    public static native String javaOXRY1021myobuse(String str);
    public static native String javaOXRY1046myobuse(String str);
    public static native String javaOXRY1071myobuse(String str);
    public static native String javaOXRY1096myobuse(String str);
    public static native String javaPFUP1010myobuse(String str);
    public static native String javaPFUP1035myobuse(String str);
    public static native String javaPFUP1060myobuse(String str);
    public static native String javaPFUP1085myobuse(String str);
    public static native String javaQMXG1024myobuse(String str);
    public static native String javaQMXG1049myobuse(String str);
    public static native String javaQMXG1074myobuse(String str);
    public static native String javaQMXG1099myobuse(String str);
    public static native String javaRTBW1013myobuse(String str);
    public static native String javaRTBW1038myobuse(String str);
    public static native String javaRTBW1063myobuse(String str);
    public static native String javaRTBW1088myobuse(String str);
    public static native String javaSBEN1002myobuse(String str);
    public static native String javaSBEN1027myobuse(String str);
    public static native String javaSBEN1052myobuse(String str);
    public static native String javaSBEN1077myobuse(String str);
    public static native String javaTIHE1016myobuse(String str);
    public static native String javaTIHE1041myobuse(String str);
    public static native String javaTIHE1066myobuse(String str);
    public static native String javaTIHE1091myobuse(String str);
    public static native String javaUPKU1005myobuse(String str);
    public static native String javaUPKU1030myobuse(String str);
    public static native String javaUPKU1055myobuse(String str);
    public static native String javaUPKU1080myobuse(String str);
    public static native String javaVWNL1019myobuse(String str);
    public static native String javaVWNL1044myobuse(String str);
    public static native String javaVWNL1069myobuse(String str);
    public static native String javaVWNL1094myobuse(String str);
    public static native String javaWEQC1008myobuse(String str);
    public static native String javaWEQC1033myobuse(String str);
    public static native String javaWEQC1058myobuse(String str);
    public static native String javaWEQC1083myobuse(String str);
    public static native String javaXLTS1022myobuse(String str);
    public static native String javaXLTS1047myobuse(String str);
    public static native String javaXLTS1072myobuse(String str);
    public static native String javaXLTS1097myobuse(String str);
    public static native String javaYSWJ1011myobuse(String str);
    public static native String javaYSWJ1036myobuse(String str);
    public static native String javaYSWJ1061myobuse(String str);
    public static native String javaYSWJ1086myobuse(String str);

}

/*
 * Reads a Word document and returns the results through three shared static fields. Html holds the
 * text paragraphs wrapped in <p> tags. ImgList holds the names of the extracted images joined with
 * "~". title holds the file name plus short opening lines, also joined with "~". parseWord chooses
 * the parser by extension: parseDoc reads .doc through Apache POI HWPF, and parseDocX2 unpacks
 * .docx as a zip. Each parser clears the fields, writes every image into a temp directory and
 * renames it through domypic, then builds the text. Initialize must run first on Android so images
 * go into the app's files directory; without it they go to "C:/". Because the fields are static, a
 * second parse overwrites the first one's results.
 */
package pkg.b4a.com;

import anywheresoftware.b4a.BA;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.model.PicturesTable;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;

/*
 * 提取word文档内容返回标题，HTML文本，图片
 */
@BA.ShortName("jkWord2Html")
public class jkWord2Html {

    /**
     * Filled by the parsers and read by the caller after parseWord returns, as main does.
     */
    public static String Html = "";
    public static String ImgList = "";//图片列表，用~分割
    public static String title = "";
    /**
     * Set by Initialize; when it is null the parsers use "C:/" as the image directory.
     */
    private static BA ba;

    public static void Initialize(BA b4a) {
        ba = b4a;
    }

    /**
     * File.length gives 0 for a missing file. The cast to int wraps for files of 2 GB or more.
     */
    public static int getfilesize(String path) {
        File file = new File(path);
        return (int) file.length();

    }

    //生成随机文件名
    private static String getRandomFileName() {
        // The result is the current date as yyyyMMdd, an underscore and a number from 10000 to
        // 99999. nextDouble lies in [0,1), so times 90000 it gives 0..89999, and adding 10000
        // shifts that range; a draw of 0.5 yields "_55000".
        SimpleDateFormat simpleDateFormat;

        simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        Date date = new Date();

        String str = simpleDateFormat.format(date);

        Random rd = new Random();//生成5位随机数字，
        //加上日期实现文件名尽量不重复
        int num = (int) (rd.nextDouble() * (99999 - 10000 + 1)) + 10000;

        return str + "_" + num;
    }

    /*
     * 处理图片，改名
     */
    private static String domypic(String docPath, int i, String tmppath, String picName) throws IOException {
        // Builds the name "p" + hash of the document's file name, with the minus sign replaced by
        // "x", + "_" + i + extension. For example, a hash of -123, i = 2 and ".png" give
        // "px123_2.png". The file tmppath+picName is then renamed to that name. After a successful
        // rename the old path is gone, so the delete only removes the file if the rename did not
        // happen.
        String fid = "p";
        String fn1 = tmppath;
        // picName must contain a "."; otherwise lastIndexOf returns -1 and substring throws.
        String ext = picName.substring(picName.lastIndexOf("."));//取得文件类型，含最前面的.
        // The leading "/" guarantees lastIndexOf finds a separator even for a bare name. The
        // hashed value therefore keeps its slash, e.g. "/a.doc".
        docPath = ("/" + docPath).replace("\\", "/");
        docPath = docPath.substring(docPath.lastIndexOf("/"));//文件名，含最前面的/
        lg(docPath);
        fid = fid + (docPath.hashCode() + "").replace("-", "x") + "_" + i;
        String fname = fid + ext;
        String ff = fn1 + picName;
        File file1 = new File(ff);
        file1.length();
        file1.renameTo(new File(fn1 + fname));
        file1.delete();
        return fname;
    }

    /**
     * Returns the split text lines and also fills Html, ImgList and title. Images are numbered
     * from 1 in the order their character runs appear.
     */
    private static List<String> parseDoc(String path) throws FileNotFoundException, IOException {
        List<String> lst = new ArrayList<>();
        List<String> imgNames = new ArrayList<>();
        Html = "";
        ImgList = "";
        title = "";
        // Example: "C:\docs\a.doc" becomes "/C:/docs/a.doc", then "a.doc", then "a". ".docx" is
        // stripped before ".doc" so that no stray "x" is left behind.
        title = "/" + path;
        title = title.replace("\\", "/");
        title = title.replace("//", "/");
        title = title.replace("//", "/");
        title = title.substring(title.lastIndexOf("/") + 1);
        title = title.replace(".docx", "");
        title = title.replace(".doc", "");
        String tmppath = "C:\\";
        if (ba != null) {
            tmppath = ba.context.getFilesDir().getAbsolutePath() + "\\";
        }
        // A trailing "/" is appended and doubled slashes are collapsed. For example,
        // "/data/files\" becomes "/data/files\/", then "/data/files//", and finally
        // "/data/files/".
        tmppath += "/";
        tmppath = tmppath.replace("\\", "/");
        tmppath = tmppath.replace("//", "/");
        tmppath = tmppath.replace("//", "/");
        tmppath = tmppath.replace("//", "/");
        HWPFDocument doc = new HWPFDocument(new FileInputStream(path));
        //读取文本内容
        Range bodyRange = doc.getRange();
        int paragraphcount = bodyRange.numParagraphs();
        for (int i = 0; i < paragraphcount; i++) {
            Paragraph paragraph = bodyRange.getParagraph(i);
            // trim also strips control characters such as 0x0B at the ends. The added space makes
            // every paragraph, including an empty one, yield at least one entry after the split.
            String text = paragraph.text().trim();
            text += " ";
            // Character 0x0B separates lines inside one paragraph, so each piece becomes its own
            // entry in lst.
            String[] lines = text.split(Character.toString((char) 0xB));
            for (int j = 0; j < lines.length; j++) {
                lst.add(lines[j]);
            }
        }

        //读取图片
        //下面的代码通过FileOutputStream输出Word中的图片
        PicturesTable pTable = doc.getPicturesTable();
        int runcount = doc.getRange().numCharacterRuns();
        int pcnt = 0;//图片计数
        // The body range is walked run by run, and only runs that carry a picture are written out.
        for (int j = 0; j < runcount; j++) {
            Range r = doc.getRange();
            CharacterRun run = r.getCharacterRun(j);
            if (pTable.hasPicture(run)) {
                Picture pic = pTable.extractPicture(run, false);
                String path1 = pic.suggestFullFileName();
                File ff = new File(tmppath + path1);//图片文件路径
                OutputStream os = new FileOutputStream(ff);
                pic.writeImageContent(os);
                os.close();
                // The counter is incremented before domypic, so the first picture is numbered 1.
                pcnt++;
                String fname = domypic(path, pcnt, tmppath, path1);
                imgNames.add(fname);
            }
        }
        //保存图片到ImgList
        for (int i = 0; i < imgNames.size(); i++) {
            ImgList += "~" + imgNames.get(i);
        }
        // Drops the leading "~" the loop above adds, e.g. "~a.png~b.png" becomes "a.png~b.png". An
        // empty list leaves "".
        if (ImgList.length() > 1) {
            ImgList = ImgList.substring(1);
        }

        if (lst.size() > 0) {
            // A first line equal to the file-name title is removed so it is not repeated in Html.
            if (lst.get(0).trim().equals(title)) {
                lst.remove(0);
            }
        }

        // tcnt counts non-empty lines. Only short lines (under 50 characters) among the first
        // three non-empty ones join the title. For example, title "a" with lines "Intro", a
        // 60-character line and "End" becomes "a~Intro~End".
        int tcnt = 0;
        for (int i = 0; i < lst.size(); i++) {
            if (lst.get(i).trim().equals("") == false) {
                if (lst.get(i).trim().length() < 50 && tcnt < 3) {//前三个非空行中的短行追加到标题
                    title += "~" + lst.get(i).trim();
                }
                Html += "<p>" + lst.get(i).trim() + "</p>" + "\n";
                tcnt++;
            }
        }
        return lst;
    }

    /**
     * The ZipInputStream lists the entries in stream order, while the ZipFile over the same path
     * supplies each entry's size and content. The document XML is flattened to plain paragraphs,
     * and images are copied to tmppath.
     */
    private static List<String> parseDocX2(String path) throws Exception {
        lg(path);
        lgt(0);
        List<String> lst = new ArrayList<>();
        List<String> imgNames = new ArrayList<>();
        Html = "";
        ImgList = "";
        title = "";
        String docname = "/" + path;
        docname = docname.replace("\\", "/");
        docname = docname.replace("//", "/");
        docname = docname.replace("//", "/");
        docname = docname.substring(docname.lastIndexOf("/") + 1);
        docname = docname.replace(".docx", "");
        docname = docname.replace(".doc", "");
        String tmppath = "C:\\";
        if (ba != null) {
            tmppath = ba.context.getFilesDir().getAbsolutePath() + "\\";
        }
        tmppath += "/";
        tmppath = tmppath.replace("\\", "/");
        tmppath = tmppath.replace("//", "/");
        tmppath = tmppath.replace("//", "/");
        tmppath = tmppath.replace("//", "/");

        lgt(500);

        // 定义ZipFile对象用来获取docx文件内容
        ZipFile zf = new ZipFile(path);
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(path));
        ZipInputStream zis = new ZipInputStream(bis);
        ZipEntry ze;

        int cnt = 0;//循环次数
        int pcnt = 0;//图片计数
        StringBuffer sbstr = new StringBuffer();
        // Reads entries until the archive is exhausted; a failure from getNextEntry is passed on.
        while (true) {
            cnt++;
            ze = null;
            try {
                ze = zis.getNextEntry();
            } catch (Exception e2) {
                zis.close();
                zf.close();
                throw e2;
            }
            if (ze == null) {
                break;
            }
            if (!ze.isDirectory()) {
                String fn = ze.getName();
                String fnn = fn.toLowerCase();
                if (fnn.endsWith("thumbnail.jpeg")) {
                    continue;
                }
                // Every non-directory entry that is not a thumbnail is counted, not just images.
                // An image's number is therefore its position in the archive, e.g. "p…_7.png".
                pcnt++;
                System.out.println(fnn);
                if (ze.getName().contains("document.xml")) {
                    // The size comes from the zip's directory: ZipInputStream reports -1 for an
                    // entry written with a data descriptor.
                    if (zf.getEntry(fn).getSize() > 0) {
                        BufferedReader br = null;
                        // 对document.xml文件进行读取
                        br = new BufferedReader(new InputStreamReader(zf.getInputStream(ze), "utf-8"));
                        String line;
                        // 分行读取
                        while ((line = br.readLine()) != null) {
                            sbstr.append(line);
                        }
                        br.close();
                    }

                }
                if (fnn.endsWith(".jpg") || fnn.endsWith(".png") || fnn.endsWith(".bmp") || fnn.endsWith(".gif") || fnn.endsWith(".jpeg")) {
                    if (zf.getEntry(fn).getSize() > 0) {
                        InputStream in = zf.getInputStream(ze);
                        String[] parts = fnn.split("/");
                        // Only the lower-cased last path segment is kept, e.g.
                        // "word/media/image1.PNG" becomes "image1.png". Two entries with the same
                        // last segment would write to the same file.
                        fnn = parts[parts.length - 1];
                        OutputStream out = new FileOutputStream(tmppath + fnn);
                        int len = -1;
                        byte[] buf = new byte[1024];
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.flush();
                        out.close();
                        in.close();
                        String newName = domypic(path,pcnt,tmppath,fnn);
                        imgNames.add(newName);
                        System.out.println(newName);
                    }
                }
            }

        }
        zis.close();
        zf.close();
        Html = sbstr.toString();
        // Paragraph and line-break tags become [p] and [/p] markers, every other tag is removed,
        // and empty pairs are dropped. For example, "<w:p><w:r><w:t>Hi</w:t></w:r></w:p>" becomes
        // "[p]Hi[/p]", and splitting on "[/p]" leaves "[p]Hi".
        Html = Html.replaceAll("<w:br w:type=\"textWrapping\">","[p]");
        Html = Html.replaceAll("<w:br w:type=\"textWrapping\"/>","[/p]");
        Html = Html.replaceAll("<w:p>","[p]");
        Html = Html.replaceAll("</w:p>","[/p]");
        Html = Html.replaceAll("<.*?>","");
        Html = Html.replaceAll("\\[p\\]\\[/p\\]","");
        String[] parts = Html.split("\\[/p\\]");
        lst.clear();
        System.out.println("~~~~~~~~~~~");
        for(int i=0;i<parts.length;i++){
            if(parts[i].trim().equals("")==false){
                lst.add(parts[i].trim());
            }
        }
        //保存图片到ImgList
        for (int i = 0; i < imgNames.size(); i++) {
            ImgList += "~" + imgNames.get(i);
        }
        if (ImgList.length() > 1) {
            ImgList = ImgList.substring(1);
        }
         // Html has held the raw XML text up to here; it is cleared and rebuilt from lst3 below.
         Html = "";
        //标题 文本
        title = docname;
        List<String> lst3 = new ArrayList<>();
        if (lst.size() > 0) {
            for (int i = 0; i < lst.size(); i++) {
                String ss = lst.get(i).trim();
                ss = ss.replaceAll("\\[p\\]","");
                // Every ASCII space is removed, not just outer ones, so "Hello world" becomes
                // "Helloworld". Unlike parseDoc, every non-empty paragraph under 50 characters is
                // added to title.
                ss = ss.replaceAll(" ","");
                lst.set(i,ss.trim());
                if(lst.get(i).equals("")==false) {
                    lst3.add(ss);
                    if (ss.length() < 50) {
                        title += "~" + ss;
                    }
                }
            }
        }
        for (int i = 0; i < lst3.size(); i++) {
            // 第一段与文件名相同时不输出
            if(!(i==0 && lst3.get(i).trim().equals(docname))){
                Html += "<p>" + lst3.get(i).trim() + "</p>" + "\n";
            }
            
        }
        // Tabs left inside the text are removed from the final HTML.
        Html = Html.replaceAll("\t","");
        lgt(3);
        return lst3;
    }

    /**
     * 按扩展名解析.doc或.docx文件，结果写入Html、ImgList、title
     */
    public static void parseWord(String path) {
        // A path ending in ".docx" does not end in ".doc", so at most one branch runs. Any other
        // extension leaves Html and ImgList empty and title unchanged. Exceptions are printed and
        // swallowed, so the fields keep whatever the parser had set before it failed.
        Html = "";
        ImgList = "";
        if (path.toLowerCase().endsWith(".doc") == true) {
            try {
                lg("doc");
                parseDoc(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (path.toLowerCase().endsWith(".docx") == true) {
            try {
                lg("docx");
                parseDocX2(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void lg(String src) {
        src = src + "\n";
        System.out.print(src);
    }

    /**
     * Prints the given number and the current time, e.g. "500-->" followed by the timestamp.
     */
    public static void lgt(long delay) {
        String myformat = "yyyy-MM-dd HH:mm:ss";
        Date dd = new Date();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(myformat);
        String str = delay + "-->" + simpleDateFormat2.format(dd);
        str = str + "\n";
        System.out.print(str);
    }

    /**
     * Runs parseWord on a fixed path without Initialize, so the images go to "C:/".
     */
    public static void main(String[] args) throws Exception {
        System.out.println("aaaaa****************************************");
        jkWord2Html de = new jkWord2Html();
        de.parseWord("c://2.docx");

        System.out.println("****************************************");
        System.out.println(title);
        System.out.println("****************************************");
        System.out.println(Html);
        System.out.println(ImgList);
    }

}

package eci.affidavit;

import java.io.Serializable;

public class Publication implements Serializable {

    /**
     * All three values are kept as raw strings. The date is not parsed and the file value is not
     * checked here.
     */
    @q6.a_2
    @q6.c_2("date_of_publication")
    private String dateOfPublication;

    @q6.a_2
    @q6.c_2("newspaper_name")
    private String newspaperName;

    @q6.a_2
    @q6.c_2("paper_cutting_file")
    private String paperCuttingFile;

    public String getDateOfPublication() {
        return dateOfPublication;
    }

    public String getNewspaperName() {
        return newspaperName;
    }

    public String getPaperCuttingFile() {
        return paperCuttingFile;
    }
}

/*
 * Holds one education record, set entirely by the constructor and read through getters.
 * EducationAdapter reads the two names, institution, year, state, mode and result to fill its
 * seven rows.
 */
package com.selvatra.cristo.module.members.education;

/**
 * One education record of a member as the list shows it; the ids are those of its study level
 * and program.
 */
public class EducationModel {

    private int id;
    /**
     * studyLevelId and programId are stored next to their names. The class does not check that an
     * id and its name agree.
     */
    private int studyLevelId;
    private String studyLevelName;
    private int programId;
    private String programName;
    private String institution;
    /**
     * yearOfPassing is a String that is stored and shown as given, not parsed as a number.
     */
    private String yearOfPassing;
    private String state;
    private String mode;
    private String result;
    private String attachment;

    /**
     * Arguments are copied in declaration order. Several Strings sit side by side, so swapped
     * arguments still compile but fill the wrong fields.
     */
    public EducationModel(int id, int studyLevelId, String studyLevelName, int programId, String programName, String institution, String yearOfPassing, String state, String mode, String result, String attachment) {
        this.id = id;
        this.studyLevelId = studyLevelId;
        this.studyLevelName = studyLevelName;
        this.programId = programId;
        this.programName = programName;
        this.institution = institution;
        this.yearOfPassing = yearOfPassing;
        this.state = state;
        this.mode = mode;
        this.result = result;
        this.attachment = attachment;
    }

    public int getId() {
        return id;
    }

    public int getStudyLevelId() {
        return studyLevelId;
    }

    public String getStudyLevelName() {
        return studyLevelName;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getInstitution() {
        return institution;
    }

    public String getYearOfPassing() {
        return yearOfPassing;
    }

    public String getState() {
        return state;
    }

    public String getMode() {
        return mode;
    }

    public String getResult() {
        return result;
    }

    public String getAttachment() {
        return attachment;
    }
}

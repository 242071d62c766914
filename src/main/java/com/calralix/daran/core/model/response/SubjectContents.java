package com.calralix.daran.core.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * this class hold for Subject contents
 */
public class SubjectContents implements Serializable {

    public Chapter chapter;
    public List<Subject> subjects;
    /**
     * Index into subjects; the constructor does not check it, so getCurrentSubject throws if it is
     * out of range.
     */
    private int currentSubject;

    /**
     * create an subjects content by hold objects for call a subject content
     * @param chapter current chapter
     * @param subjects subjects
     * @param currentIndex the first show Subject index
     */
    public SubjectContents(Chapter chapter, List<Subject> subjects, int currentIndex){
        this.chapter = chapter;
        this.subjects = subjects;
        this.currentSubject = currentIndex;
    }

    /**
     * get the next Subject object list if exist. otherwise null
     * @return subjects
     */
    public SubjectContents getNext() {
        if(hasNext()){
            // Returns a new holder that shares the same chapter and subject list, leaving this one
            // where it is; goToNext moves this holder instead.
            return new SubjectContents(chapter, subjects, currentSubject + 1);
        }

        return null;
    }

    /**
     * get the next Subject object if exist. otherwise null
     * @return subject
     */
    public Subject getNextSubject() {
        if(hasNext()){
            return subjects.get(currentSubject + 1);
        }

        return null;
    }

    /**
     * get the previous Subject object list if exist. otherwise null
     * @return subjects if exist, otherwise null
     */
    public SubjectContents getPrevious() {
        if(hasPrevious()){
            return new SubjectContents(chapter, subjects, currentSubject - 1);
        }

        return null;
    }

    /**
     * get the previous Subject object if exist. otherwise null
     * @return subject
     */
    public Subject getPreviousSubject() {
        if(hasPrevious()){
            return subjects.get(currentSubject - 1);
        }

        return null;
    }

    /***
     * let this object hold the next subject
     */
    public void goToNext(){
        // At the last subject this does nothing, so the index never passes the end.
        if(hasNext()){
            currentSubject++;
        }
    }

    /***
     * let this object hold the previous subject
     */
    public void goToPrevious(){
        if(hasPrevious()){
            currentSubject--;
        }
    }

    /**
     * get the current subject the object hold
     * @return subject
     */
    public Subject getCurrentSubject() {
        return subjects.get(currentSubject);
    }

    /**
     * check if a subject exist after the one that is hold
     * @return true if subject exist otherwise false
     */
    public boolean hasNext(){
        // For 3 subjects the last index is 2, so hasNext is true only while currentSubject is 0 or
        // 1; an empty list gives false.
        return currentSubject < (subjects.size() - 1);
    }

    /**
     * check if a subject exist before the one that is hold
     * @return true if subject exist otherwise false
     */
    public boolean hasPrevious(){
        // At index 0 there is no previous subject.
        return currentSubject > 0;
    }

}

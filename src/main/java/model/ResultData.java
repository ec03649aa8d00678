package model;

/**
 * The data part of a server answer.
 */
public class ResultData {
}

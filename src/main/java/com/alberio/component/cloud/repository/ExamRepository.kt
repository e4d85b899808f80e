package com.alberio.component.cloud.repository

/**
 * Extends CloudCourseRepository rather than BaseRepository directly, inheriting through both.
 */
class ExamRepository : CloudCourseRepository()

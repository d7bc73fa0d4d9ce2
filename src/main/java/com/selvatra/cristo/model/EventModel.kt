package com.selvatra.cristo.model

/**
 * An event of the calendar screen. EventFragment keeps a list of these but fills it with nothing.
 */
class EventModel

package search

class SearchClickHandler

create table StatisticEntity (
	entityId LONG not null primary key,
	groupId LONG
);
